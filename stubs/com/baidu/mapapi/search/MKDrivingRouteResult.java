package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's driving route result. The stand-in search never makes one, so it
 * holds nothing: no plan, no start point.
 */
public class MKDrivingRouteResult {

	public MKRoutePlan getPlan(int index) {
		return null;
	}

	public MKPlanNode getStart() {
		return null;
	}
}
