package com.baidu.mapapi.search;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu map SDK's POI search result. The stand-in search never makes one, so it
 * holds no point.
 */
public class MKPoiResult {

	public ArrayList<MKPoiInfo> getAllPoi() {
		return new ArrayList<MKPoiInfo>();
	}
}
