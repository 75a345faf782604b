package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's transit line of a plan. The stand-in search finds none, so it
 * holds nothing: no title, no stops.
 */
public class MKLine {

	public String getTitle() {
		return null;
	}

	public MKPoiInfo getGetOnStop() {
		return null;
	}

	public MKPoiInfo getGetOffStop() {
		return null;
	}
}
