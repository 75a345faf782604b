package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's walking route result. The stand-in search never makes one, so it
 * holds nothing: no plan, no start point.
 */
public class MKWalkingRouteResult {

	public MKRoutePlan getPlan(int index) {
		return null;
	}

	public MKPlanNode getStart() {
		return null;
	}
}
