package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's search service. There is no map data here: every search
 * answers "no result" (no result object, error {@value #RESULT_NOT_FOUND}) through the listener,
 * on the main thread.
 */
public class MKSearch {

	static final int RESULT_NOT_FOUND = 100;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public void init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
	}

	public void poiSearchNearBy(String key, GeoPoint center, int radius) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPoiResult(null, 0, RESULT_NOT_FOUND);
			}
		});
	}

	public void drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(null, RESULT_NOT_FOUND);
			}
		});
	}

	public void walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(null, RESULT_NOT_FOUND);
			}
		});
	}

	public void transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(null, RESULT_NOT_FOUND);
			}
		});
	}
}
