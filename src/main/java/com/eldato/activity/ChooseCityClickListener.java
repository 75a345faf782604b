/*
 * Dispatches clicks on the city-choice screen by view id. The back button closes the activity. The
 * header either looks up the city it has already located or starts location again. The right and
 * footer buttons show a loading dialog and ask the data helper for the cities with open hospitals.
 */
package com.eldato.activity;

import com.eldato.R;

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
            // Clicks from any other view are ignored.
            default:


                break;


            case R.id.ibtn_back:


                activity.finish();


                break;


            case R.id.ll_header:


                // A stored fix with one of the accepted location types is reused to look up the
                // city id by name. Otherwise location is restarted and the progress bar stays
                // visible until ChooseCityLocationListener hides it.
                if ((activity.currentLocation != null) && ((activity.currentLocation.getLocType() == 61) || (activity.currentLocation.getLocType() == 161) || (activity.currentLocation.getLocType() == 66))) {
                    activity.loadingDialog = new LoadingDialog(activity.activity, "", true);
                    activity.dataHelper.getCityId(activity.currentLocation.getCity());
                } else {
                    activity.locationHelper.locationClient.start();
                    activity.locationHelper.locationClient.requestLocation();
                    activity.progressBar.setVisibility(View.VISIBLE);
                }


                break;


            case R.id.btn_right:


            // The right button falls through to this case, so both buttons run the same reload.
            case R.id.btn_footerButton:


                activity.loadingDialog = new LoadingDialog(activity.activity, "", true);


                // Set before the request so the reply reaches the activity's handler.
                activity.dataHelper.setCallbackHandler(activity.callbackHandler);


                activity.dataHelper.getOpenHospitalCity();


                break;
        }


    }
}
