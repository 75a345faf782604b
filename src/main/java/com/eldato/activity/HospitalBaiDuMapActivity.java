/*
 * Shows the hospital on a Baidu map and locates the patient. onCreate sets up the map manager.
 * Once the views are bound, initViews reads the hospital's latitude and longitude strings from the
 * preferences, centers the map on them with one marker, and starts a BaiduLocator that sends fixes
 * to locationListener. showLocation turns a fix, or the stored hospital position when given null,
 * into a GeoPoint for showPoint. onPause and onResume stop and restart both the map and the
 * location client.
 */
package com.eldato.activity;

import com.eldato.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.eldato.adapter.TransitRouteAdapter;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.MapGeoProint;
import com.eldato.util.BaiduLocator;
import com.eldato.util.StringUtils;
import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EActivity(R.layout.page_hospital_baidu_map)
public class HospitalBaiDuMapActivity extends BaseActivity {

	@ViewById
	MapView mapView;
	@ViewById
	Button drivingButton;
	@ViewById
	Button busButton;
	@ViewById
	Button walkingButton;
	@ViewById
	Button transitButton;
	@ViewById
	ImageButton backButton;
	@ViewById
	TextView titleView;
	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;
	BMapManager mapManager;
	MapController mapController;
	MapGeoProint hospitalGeoPoint = new MapGeoProint(); // 医院地址定位
	GeoPoint hospitalPoint; // 医院坐标点
	MKSearch searchHelper;
	BaiduLocator locationHelper;
	BDLocation currentLocation;// 当前位置
	private GeoPoint currentGeoPoint; // 病人当前位置

	RouteOverlay routeOverlay; // 路线规划图层
	TransitOverlay transitOverlay; // 公交线路图层
	boolean isTransitMode = false; // 当前是否在选择公交路线
	List<MKTransitRoutePlan> transitPlans; // 公交方案
	MKTransitRouteResult transitResult; // 公交方案详情

	private String[] transportModes; // 交通方式

	private BDLocationListener locationListener = new MapLocationListener(this);
	View.OnClickListener clickListener = new MapClickListener(this);
	ListDialogItemListener dialogItemListener = new RoutePopupItemListener(
			this);

	@AfterViews
	void initViews() {
		drivingButton.setOnClickListener(clickListener);
		transitButton.setOnClickListener(clickListener);
		busButton.setOnClickListener(clickListener);
		walkingButton.setOnClickListener(clickListener);
		backButton.setVisibility(android.view.View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		titleView.setText("院外地图");
		transportModes = getResources().getStringArray(
				R.array.transport_mode_array);

		mapController = mapView.getController();
		mapController.enableClick(true);
		mapController.setZoom(15);

		// Both strings must be non-empty, or hospitalGeoPoint keeps the values its constructor
		// gave it. Text that is present but not a number makes Double.parseDouble throw
		// NumberFormatException.
		if (StringUtils.isNotEmpty(prefs.hospitalLatitude().get())
				&& StringUtils.isNotEmpty(prefs.hospitalLongitude().get())) {
			this.hospitalGeoPoint.setLatitude(Double.parseDouble(prefs
					.hospitalLatitude().get()));
			this.hospitalGeoPoint.setLongitude(Double.parseDouble(prefs
					.hospitalLongitude().get()));
		}

		// 显示在地图上
		showLocation(null);

		// 开始定位
		locationHelper = new BaiduLocator();
		// locationClient is read from the helper right after startLocation, so startLocation must
		// have set it.
		locationHelper.startLocation(activity, locationListener);
		locationHelper.locationClient.requestLocation();
	}

	/**
	 * 在地图上标记当前位置，没有定位结果时标记医院
	 */
	public void showLocation(BDLocation location) {
		if (location != null) {// 制作病人当前坐标
			// GeoPoint takes integer microdegrees. A latitude of 31.2345678 becomes (int)
			// 31234567.8 = 31234567, because the cast drops the fraction toward zero.
			currentGeoPoint = new GeoPoint((int) (location.getLatitude() * 1e6),
					(int) (location.getLongitude() * 1e6));
			if (currentGeoPoint == null) {
				showShortToast("请稍后重试，网络信号不强！");
			} else {
				showPoint(currentGeoPoint);
			}
		} else { // 使用保存的医院坐标
			// Converted the same way as a fix. With no stored coordinates, this centers on
			// whatever hospitalGeoPoint was constructed with.
			hospitalPoint = new GeoPoint(
					(int) (hospitalGeoPoint.getLatitude() * 1e6),
					(int) (hospitalGeoPoint.getLongitude() * 1e6));
			if (hospitalPoint == null) {
				showShortToast("没有获取当前医院坐标！");
			} else {
				showPoint(hospitalPoint);
			}
		}
	}

	/**
	 * 将地图中心移到指定点并添加标记
	 */
	public void showPoint(GeoPoint point) {
		mapController.setCenter(point);

		Drawable marker = getResources().getDrawable(R.drawable.marker_upright);
		ItemizedOverlay<OverlayItem> itemOverlay = new ItemizedOverlay<OverlayItem>(
				marker, mapView);
		itemOverlay.addItem(new OverlayItem(point, "aaa", "bbb"));
		// Clearing every overlay first leaves exactly one marker on the map. It also removes any
		// route or transit overlay already drawn, and refresh redraws the map with the new list.
		mapView.getOverlays().clear();
		mapView.getOverlays().add(itemOverlay);
		mapView.refresh();
	}

	/**
	 * 弹出乘车方式或公交路线选择框
	 */
	public void showTransitRoutes(final TransitRouteAdapter routeAdapter) {
		ListDialog popupDialog = new ListDialog(activity)
				.setItemListener(dialogItemListener);
		if (routeAdapter == null) {
			// isTransitMode records which list the single dialogItemListener is answering: false
			// for the transportModes strings, true for the adapter of transit plans.
			isTransitMode = false;
			popupDialog.setTitleText("选择乘车方式").setItems(transportModes);
		} else {
			isTransitMode = true;
			popupDialog.setTitleText("选择公交路线").setAdapter(routeAdapter);
		}
		popupDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is created and initialized here, before the subclass calls setContentView.
		// It therefore exists before the layout holding the MapView is inflated and before
		// initViews runs.
		mapManager = new BMapManager(activity);
		mapManager.init(BaiduLocator.appKey, new MapGeneralListener(this));
	}

	@Override
	protected void onDestroy() {
		mapView.destroy();
		if (mapManager != null)
			mapManager.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Location updates stop while the screen is hidden and restart in onResume.
		if (locationHelper.locationClient != null) {
			locationHelper.locationClient.stop();
		}

		mapView.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		if (mapManager != null) {
			mapManager.start();
		}

		// initViews runs during onCreate and normally sets locationHelper already; this branch
		// only rebuilds it when it is missing.
		if (locationHelper == null) { // 开始定位
			locationHelper = new BaiduLocator();
			locationHelper.startLocation(activity, locationListener);
		}
		if (locationHelper.locationClient != null) {
			locationHelper.locationClient.start();
		}
		super.onResume();
	}
}
