/*
 * Receives map search callbacks for HospitalBaiDuMapActivity and draws the results on its map.
 * Driving and walking results replace all overlays with a route overlay built from the first
 * plan's first route, zoom to it, and center on the start. POI results add a marker overlay and
 * center on the first POI. Transit results become a list adapter that the activity shows. Each
 * handled callback first closes a showing loading dialog; a null result or a nonzero error code
 * gives a toast instead. The address, bus line, POI detail, share URL and suggestion callbacks do
 * nothing.
 */
package com.eldato.activity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.eldato.adapter.TransitRouteAdapter;

import java.util.ArrayList;

public class HospitalSearchListener implements MKSearchListener {

	/**
	 * The callbacks read and replace the activity's map, overlay, dialog and route fields
	 * directly.
	 */
	final HospitalBaiDuMapActivity activity;

	public HospitalSearchListener(HospitalBaiDuMapActivity hospitalBaiDuMapActivity) {
		this.activity = hospitalBaiDuMapActivity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo result, int iError) {

	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
		// The dialog is closed before the result is checked, so it also goes away on failure.
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
		if (iError == 0 && result != null) {
			activity.routeOverlay = new RouteOverlay(activity.activity,
					activity.mapView);
			// Only plan 0, route 0 is drawn, even when the search returns more.
			activity.routeOverlay.setData(result.getPlan(0).getRoute(0));
			// Clearing first removes earlier route or POI overlays, so only this route stays on
			// the map.
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(activity.routeOverlay);
			activity.mapView.refresh();
			// The spans are in E6 units (degrees times one million), which fits the whole route in
			// view before the map pans to the start point.
			activity.mapController.zoomToSpan(
					activity.routeOverlay.getLatSpanE6(),
					activity.routeOverlay.getLonSpanE6());
			activity.mapController.animateTo(result.getStart().pt);
		} else {
			// Driving failures show a long toast, while transit and walking failures use a short
			// one.
			activity.showLongToast("没有搜索到相关结果");
		}
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {

	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
		if (result == null || iError != 0) {
			activity.showLongToast("没有搜索到相关结果");
			return;
		}

		// Unlike the route callbacks, the POI overlay is added without clearing, so earlier
		// overlays remain.
		PoiOverlay poiOverlay = new PoiOverlay(activity, activity.mapView);
		poiOverlay.setData(result.getAllPoi());
		activity.showLocation((BDLocation) null);
		activity.mapView.getOverlays().add(poiOverlay);
		activity.mapView.refresh();

		// 定位到第一个结果
		for (MKPoiInfo info : result.getAllPoi()) {
			activity.mapController.animateTo(info.pt);
			break;
		}
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int iError) {

	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int iError) {

	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}

		if (result != null && iError == 0) {
			// A new list replaces any earlier plans; getNumPlan gives the number of plans copied.
			activity.transitPlans = new ArrayList<MKTransitRoutePlan>();
			for (int i = 0; i < result.getNumPlan(); i++) {
				activity.transitPlans.add(result.getPlan(i));
			}
			TransitRouteAdapter transitRouteAdapter = new TransitRouteAdapter(
					activity.activity, activity.transitPlans);
			if (transitRouteAdapter != null) {
				activity.showTransitRoutes(transitRouteAdapter);
			}

			// The full result is kept on the activity alongside the plan list.
			activity.transitResult = result;
		} else {
			activity.showShortToast("没有搜索到相关结果");
		}
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}

		// Same flow as the driving route, but failure uses a short toast.
		if (result != null && iError == 0) {
			activity.routeOverlay = new RouteOverlay(activity.activity,
					activity.mapView);
			activity.routeOverlay.setData(result.getPlan(0).getRoute(0));
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(activity.routeOverlay);
			activity.mapView.refresh();
			activity.mapController.zoomToSpan(
					activity.routeOverlay.getLatSpanE6(),
					activity.routeOverlay.getLonSpanE6());
			activity.mapController.animateTo(result.getStart().pt);
		} else {
			activity.showShortToast("没有搜索到相关结果");
		}
	}

}
