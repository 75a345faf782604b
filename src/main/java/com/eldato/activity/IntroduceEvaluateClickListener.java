/*
 * Reacts to clicks on this screen by view id: back finishes the activity, tabView_1 shows page 0,
 * and any other id is ignored. Tab clicks change only the pager's page; the tab colors and
 * indicator are left to the page listener.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;

/**
 * Back button plus two tabs. tabView_3 selects pager page 1, since this pager has only pages 0 and 1.
 */
class IntroduceEvaluateClickListener implements View.OnClickListener {
    final OfficeIntroduceOrEvaluteActivity activity;

    IntroduceEvaluateClickListener(OfficeIntroduceOrEvaluteActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: {
                this.activity.finish();
                break;
            }
            case R.id.tabView_1: {
                this.activity.viewPager.setCurrentItem(0);
                break;
            }
            case R.id.tabView_3: {
                this.activity.viewPager.setCurrentItem(1);
                break;
            }
            default: {
                break;
            }
        }
    }
}
