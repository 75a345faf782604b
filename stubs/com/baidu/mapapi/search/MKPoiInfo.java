package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's point of interest (name and position), also used for stops.
 */
public class MKPoiInfo {

	public String name;
	public GeoPoint pt;
}
