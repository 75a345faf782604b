/*
 * Handles a choice in the route list dialog, whose meaning depends on isTransitMode. Outside
 * transit mode, the position picks a driving, transit or walking search from the current location
 * to the hospital. The results go to HospitalSearchListener, and a loading dialog is shown. In
 * transit mode, the position picks one plan from transitResult, which is drawn on the map. The
 * dialog closes after the choice, except when no usable location fix exists yet.
 */
package com.eldato.activity;

import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;
import com.eldato.view.LoadingDialog;

/**
 * 路线选择弹出窗的选择条目响应类
 */
class RoutePopupItemListener implements ListDialogItemListener {

  final HospitalBaiDuMapActivity activity;

  RoutePopupItemListener(HospitalBaiDuMapActivity activity) {
    this.activity = activity;
  }

  @Override
	  public void onItemSelected(ListDialog listDialog, int position) {
	    if (!activity.isTransitMode) {

	      // 起点终点规划线路规划搜索

	      MKPlanNode startNode = new MKPlanNode();

	      // 获取当前位置，定位类型须为GPS、网络或离线定位

	      if (activity.currentLocation == null || (activity.currentLocation.getLocType() != 61
	          && activity.currentLocation.getLocType() != 161
	          && activity.currentLocation.getLocType() != 66)) {
	        // Without a usable fix, the location client is restarted and a fix is requested, and
	        // the method returns with the dialog still open so the user can choose again once a
	        // fix is stored.
	        activity.locationHelper.locationClient.stop();
	        activity.locationHelper.locationClient.start();
	        activity.locationHelper.locationClient.requestLocation();
	        activity.showShortToast("暂未获取当前坐标");
	        return;
	      } else {
	        // Degrees are multiplied by one million into the integer microdegrees GeoPoint takes;
	        // latitude 39.915 becomes 39915000.
	        startNode.pt = new GeoPoint((int) (activity.currentLocation.getLatitude() * 1E6), (int) (activity.currentLocation
	            .getLongitude() * 1E6));
	      }

	      MKPlanNode endNode = new MKPlanNode();
	      endNode.pt = new GeoPoint((int) (activity.hospitalGeoPoint.getLatitude() * 1E6), (int) (activity.hospitalGeoPoint
	          .getLongitude() * 1E6));

	      switch (position) {

	      // 自驾路线

	      case 0:
	        // 此处不指定中间点

	        activity.searchHelper = new MKSearch();
	        activity.searchHelper.init(activity.mapManager, new HospitalSearchListener(activity));
	        activity.searchHelper.drivingSearch(null, startNode, null, endNode);

	        activity.loadingDialog = new LoadingDialog(activity.activity, "", true);

	        break;

	      // 公交路线

	      case 1:

	        activity.searchHelper = new MKSearch();
	        activity.searchHelper.init(activity.mapManager, new HospitalSearchListener(activity));
	        // Transit search also needs a city name, which comes from the stored preferences.
	        activity.searchHelper.transitSearch(activity.prefs.cityName().get(), startNode, endNode);

	        activity.loadingDialog = new LoadingDialog(activity.activity, "", true);

	        break;

	      // 步行路线

	      case 2:
	        activity.searchHelper = new MKSearch();
	        activity.searchHelper.init(activity.mapManager, new HospitalSearchListener(activity));
	        activity.searchHelper.walkingSearch(null, startNode, null, endNode);

	        activity.loadingDialog = new LoadingDialog(activity.activity, "", true);
	        break;
	      }
	    } else if (activity.transitResult != null) {
	      activity.transitOverlay = new TransitOverlay(activity.activity, activity.mapView);
	      activity.transitOverlay.setData(activity.transitResult.getPlan(position));
	      // Clearing the overlays first leaves only the chosen plan on the map, which then zooms
	      // to fit the plan's span and moves to its start point.
	      activity.mapView.getOverlays().clear();
	      activity.mapView.getOverlays().add(activity.transitOverlay);
	      activity.mapView.refresh();
	      activity.mapController.zoomToSpan(activity.transitOverlay.getLatSpanE6(), activity.transitOverlay.getLonSpanE6());
	      activity.mapController.animateTo(activity.transitResult.getStart().pt);
	    }

	    listDialog.dismiss();
	  }

}
