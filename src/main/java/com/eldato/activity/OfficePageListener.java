/*
 * Moves OfficeActivity's tab indicator and recolors its three tab labels each time the pager
 * selects a page; scroll callbacks do nothing. The activity's pageIndex holds the previously
 * selected page and supplies the animation's start.
 */
package com.eldato.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.eldato.R;

class OfficePageListener implements ViewPager.OnPageChangeListener {
    final OfficeActivity activity;

    OfficePageListener(OfficeActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // One step is the indicator width plus a margin on each side. With imageOffset 10 and
        // imageWidth 80 a step is 100, so going from page 0 to 2 slides the indicator from x 0 to
        // x 200.
        int tabOffset = this.activity.imageOffset * 2 + this.activity.imageWidth;
        TranslateAnimation animation = new TranslateAnimation(((float) (this.activity.pageIndex * tabOffset)), (float) (tabOffset * position),
                0.0f, 0.0f);
        // Must follow the animation's construction, which reads the old index.
        this.activity.pageIndex = position;
        animation.setFillAfter(true);
        animation.setDuration(100);
        this.activity.imageView.startAnimation(((Animation) animation));
        // All three labels go gray first, so only the selected tab is highlighted; a position
        // beyond 2 leaves every label gray.
        this.activity.firstTabView.setTextColor(this.activity.getResources().getColor(R.color.deep_gray));
        this.activity.secondTabView.setTextColor(this.activity.getResources().getColor(R.color.deep_gray));
        this.activity.thirdTabView.setTextColor(this.activity.getResources().getColor(R.color.deep_gray));
        switch (position) {
            case 0: {
                this.activity.firstTabView.setTextColor(this.activity.getResources().getColor(R.color.bluegreen));
                break;
            }
            case 1: {
                this.activity.secondTabView.setTextColor(this.activity.getResources().getColor(R.color.bluegreen));
                break;
            }
            case 2: {
                this.activity.thirdTabView.setTextColor(this.activity.getResources().getColor(R.color.bluegreen));
                break;
            }
        }
    }
}
