package com.eldato.activity;

import android.view.View;

import com.eldato.view.LoadingDialog;

class ChooseCityClickListener
        implements View.OnClickListener {
    final ChooseCityActivity activity;

    ChooseCityClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:


                break;


            case 2131099704:


                activity.finish();


                break;


            case 2131100003:


                if ((activity.currentLocation != null) && ((activity.currentLocation.getLocType() == 61) || (activity.currentLocation.getLocType() == 161) || (activity.currentLocation.getLocType() == 66))) {
                    activity.loadingDialog = new LoadingDialog(activity.activity, "", true);
                    activity.dataHelper.getCityId(activity.currentLocation.getCity());
                } else {
                    activity.locationHelper.locationClient.start();
                    activity.locationHelper.locationClient.requestLocation();
                    activity.progressBar.setVisibility(View.VISIBLE);
                }


                break;


            case 2131099705:


            case 2131099877:


                activity.loadingDialog = new LoadingDialog(activity.activity, "", true);


                activity.dataHelper.setCallbackHandler(activity.callbackHandler);


                activity.dataHelper.getOpenHospitalCity();


                break;
        }


    }
}
