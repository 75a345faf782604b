package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's MapController. The stand-in map draws nothing, so moving and
 * zooming change nothing.
 */
public class MapController {

	public void enableClick(boolean enable) {
	}

	public void setZoom(int level) {
	}

	public void setCenter(GeoPoint point) {
	}

	public void zoomToSpan(int latitudeSpanE6, int longitudeSpanE6) {
	}

	public void animateTo(GeoPoint point) {
	}
}
