package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's transit route result. The stand-in search never makes one, so
 * it holds nothing: no plan, no start point.
 */
public class MKTransitRouteResult {

	public int getNumPlan() {
		return 0;
	}

	public MKTransitRoutePlan getPlan(int index) {
		return null;
	}

	public MKPlanNode getStart() {
		return null;
	}
}
