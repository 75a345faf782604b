package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's transit line of a plan: its title and the stops where one gets
 * on and off.
 */
public class MKLine {

	private String title;
	private MKPoiInfo getOnStop;
	private MKPoiInfo getOffStop;

	public String getTitle() {
		return title;
	}

	public MKPoiInfo getGetOnStop() {
		return getOnStop;
	}

	public MKPoiInfo getGetOffStop() {
		return getOffStop;
	}
}
