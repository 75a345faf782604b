/*
 * The back button closes the hospital screen. The footer button falls out of the switch to create
 * a new loading dialog and load hospitals again. Other views return without effect.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

import com.eldato.view.LoadingDialog;

class ChooseHospitalClickListener
        implements View.OnClickListener {
    final ChooseHospitalActivity activity;

    ChooseHospitalClickListener(ChooseHospitalActivity activity) {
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


        activity.loadingDialog = new LoadingDialog(activity.activity, null, true);


        activity.loadHospitals();
    }
}
