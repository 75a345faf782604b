/*
 * Handles the hospital map screen's buttons: back, show the user's location, search for hotels or
 * banks within 500 meters of the hospital point, and open the route list. Each search creates a
 * new MKSearch bound to a HospitalSearchListener, which receives the results.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

import com.baidu.mapapi.search.MKSearch;
import com.eldato.adapter.TransitRouteAdapter;

/**
 * 医院地图页面控件点击时的响应类
 */
class MapClickListener implements View.OnClickListener {

	// 持有的Activity对象

	final HospitalBaiDuMapActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	MapClickListener(HospitalBaiDuMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 返回按钮

		case R.id.btn_back:
			activity.finish();
			break;

		// “我”

		case R.id.btn_driving_up:
			// With no fix stored yet, a new fix is requested and the user is asked to retry;
			// MapLocationListener stores the fix when it arrives.
			if (activity.currentLocation == null) {
				activity.locationHelper.locationClient.requestLocation();
				activity.showShortToast("请稍后重试，网络信号不强！");
			} else {
				activity.showLocation(activity.currentLocation);
			}
			break;

		// 酒店

		case R.id.btn_transit:
			activity.searchHelper = new MKSearch();
			activity.searchHelper.init(activity.mapManager, new HospitalSearchListener(activity));
			activity.searchHelper.poiSearchNearBy("酒店", activity.hospitalPoint, 500);
			break;

		// 银行

		case R.id.btn_bus:
			activity.searchHelper = new MKSearch();
			activity.searchHelper.init(activity.mapManager, new HospitalSearchListener(activity));
			activity.searchHelper.poiSearchNearBy("银行", activity.hospitalPoint, 500);
			break;

		// 线路
		// 显示路线选择列表

		case R.id.btn_walk:
			activity.showTransitRoutes((TransitRouteAdapter) null);
			break;

		}
	}

}
