package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's OverlayItem (one marker). It holds nothing; the stand-in map
 * draws nothing.
 */
public class OverlayItem {

	public OverlayItem(GeoPoint point, String title, String snippet) {
	}
}
