package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's driving route result: its plans and start point.
 */
public class MKDrivingRouteResult {

	private final List<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();
	private MKPlanNode start;

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}

	public MKPlanNode getStart() {
		return start;
	}
}
