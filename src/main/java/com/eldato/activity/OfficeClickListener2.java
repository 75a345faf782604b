package com.eldato.activity;

import android.view.View;

import com.eldato.R;

/**
 * Routes OfficeActivity's back button and its three tabs. tabView_1 to tabView_3 select pager pages 0 to 2,
 * and other ids are ignored.
 */
class OfficeClickListener2 implements View.OnClickListener {
    final OfficeActivity activity;

    OfficeClickListener2(OfficeActivity activity) {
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
            case R.id.tabView_2: {
                this.activity.viewPager.setCurrentItem(1);
                break;
            }
            case R.id.tabView_3: {
                this.activity.viewPager.setCurrentItem(2);
                break;
            }
            default: {
                break;
            }
        }
    }
}
