/*
 * Routes the hospital list's refresh to resetList and its load-more request to loadHospitals on
 * the activity.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class ChooseHospitalListCallback
        implements ListRefreshListener {
    final ChooseHospitalActivity activity;

    ChooseHospitalListCallback(ChooseHospitalActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        activity.resetList();
    }

    public void onLoadMore() {
        activity.loadHospitals();
    }
}
