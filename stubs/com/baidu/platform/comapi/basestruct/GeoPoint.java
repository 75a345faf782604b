package com.baidu.platform.comapi.basestruct;

/**
 * Stand-in for the Baidu map SDK's GeoPoint (a point in microdegrees, degrees × 1E6). It holds
 * nothing, as the stand-in map and search read no point.
 */
public class GeoPoint {

	public GeoPoint(int latitudeE6, int longitudeE6) {
	}
}
