/*
 * Receives a result from the location client, stores it on the activity, stops the client and
 * hides the progress bar. Then, depending on the location type, sets the location text to the
 * located city or a retry prompt, with a short toast.
 */
package com.eldato.activity;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class ChooseCityLocationListener
        implements BDLocationListener {
    final ChooseCityActivity activity;

    ChooseCityLocationListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    public void onReceiveLocation(BDLocation location) {
        activity.currentLocation = location;


        activity.progressBar.setVisibility(View.GONE);
        // Stopping here makes each header click a single request; the click listener starts the
        // client again when needed.
        activity.locationHelper.locationClient.stop();


        // only location types 61, 161 and 66 count as a successful fix
        if ((activity.currentLocation == null) || ((location.getLocType() != 61) && (activity.currentLocation.getLocType() != 161) && (activity.currentLocation.getLocType() != 66))) {


            activity.locationText.setText("点击再次尝试定位");
            activity.showShortToast("定位失败");
        } else {


            activity.locationText.setText(activity.currentLocation.getCity());
            activity.showShortToast("定位成功");
        }
    }

    public void onReceivePoi(BDLocation bdlocation) {
    }
}
