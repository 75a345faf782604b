package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's transit route result: its plans and start point.
 */
public class MKTransitRouteResult {

	private final List<MKTransitRoutePlan> plans = new ArrayList<MKTransitRoutePlan>();
	private MKPlanNode start;

	public int getNumPlan() {
		return plans.size();
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans.get(index);
	}

	public MKPlanNode getStart() {
		return start;
	}
}
