/*
 * Stores each location fix on the activity as currentLocation, where the map buttons and the route
 * search read it; POI callbacks are ignored.
 */
package com.eldato.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 百度地图定位信息响应类
 */
class MapLocationListener implements BDLocationListener {

	// 持有的Activity对象，为了内部类方便使用

	final HospitalBaiDuMapActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	MapLocationListener(HospitalBaiDuMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		activity.currentLocation = location;
	}

	@Override
	public void onReceivePoi(BDLocation arg0) {

	}

}
