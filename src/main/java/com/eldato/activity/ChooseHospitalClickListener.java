package com.eldato.activity;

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


            case 2131099704:


                activity.finish();


                return;


            case 2131099877:
        }


        activity.loadingDialog = new LoadingDialog(activity.activity, null, true);


        activity.loadHospitals();
    }
}
