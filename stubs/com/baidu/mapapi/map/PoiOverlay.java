package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKPoiInfo;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's point-of-interest layer. The stand-in map draws nothing.
 */
public class PoiOverlay {

	public PoiOverlay(Activity activity, MapView mapView) {
	}

	public void setData(List<MKPoiInfo> pois) {
	}
}
