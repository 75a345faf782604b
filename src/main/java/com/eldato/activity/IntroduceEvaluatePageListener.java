/*
 * Moves the tab indicator image and recolors the two tab labels whenever the pager selects a page;
 * scroll callbacks are ignored. The activity's pageIndex holds the last selected page and gives
 * the animation its starting point.
 */
package com.eldato.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.eldato.R;

class IntroduceEvaluatePageListener implements ViewPager.OnPageChangeListener {
    final OfficeIntroduceOrEvaluteActivity activity;

    IntroduceEvaluatePageListener(OfficeIntroduceOrEvaluteActivity activity) {
        super();
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // One tab step is the indicator width plus its margin on both sides. With imageOffset 20
        // and imageWidth 100 a step is 140, so going from page 0 to 1 slides the indicator from x
        // 0 to x 140.
        int tabOffset = this.activity.imageOffset * 2 + this.activity.imageWidth;
        TranslateAnimation animation = new TranslateAnimation(((float) (this.activity.pageIndex * tabOffset)),
                ((float) (tabOffset * position)), 0.0f, 0.0f);
        // Updated only after the animation is built, because the start x uses the old index.
        this.activity.pageIndex = position;
        animation.setFillAfter(true);
        animation.setDuration(100);
        this.activity.imageView.startAnimation(((Animation) animation));
        this.activity.firstTabView.setTextColor(this.activity.getResources().getColor(R.color.deep_gray));
        this.activity.secondTabView.setTextColor(this.activity.getResources().getColor(R.color.deep_gray));
        switch (position) {
            case 0: {
                this.activity.firstTabView.setTextColor(this.activity.getResources().getColor(R.color.bluegreen));
                break;
            }
            case 1: {
                this.activity.secondTabView.setTextColor(this.activity.getResources().getColor(R.color.bluegreen));
                break;
            }
        }
    }
}
