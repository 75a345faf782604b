/*
 * The back button closes the time screen. The error button falls out of the switch to show the
 * loading dialog and reload the time slots. Other views return early, and loadingDialog must be
 * non-null before this runs.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;

class ChooseOrderTimeClickListener
        implements View.OnClickListener {
    final ChooseOrderTimeActivity activity;

    ChooseOrderTimeClickListener(ChooseOrderTimeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:


                return;


            case R.id.backButton:


                activity.finish();


                return;


            case R.id.error_btn:
        }


        activity.loadingDialog.show();


        activity.loadOrderTime();
    }
}
