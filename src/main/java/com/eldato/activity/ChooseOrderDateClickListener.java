/*
 * The back button closes the date screen. The footer button falls out of the switch to show the
 * loading dialog and reload order dates; other views return. The dialog is shown, not created, so
 * loadingDialog must already be set.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

class ChooseOrderDateClickListener
        implements View.OnClickListener {
    final ChooseOrderDateActivity activity;

    ChooseOrderDateClickListener(ChooseOrderDateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:


                return;


            case R.id.ibtn_back:


                activity.finish();


                return;


            case R.id.btn_footerButton:
        }


        activity.loadingDialog.show();


        activity.loadOrderDates();
    }
}
