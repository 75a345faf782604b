package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's driving/walking plan. The stand-in search finds none, so it
 * holds no route.
 */
public class MKRoutePlan {

	public MKRoute getRoute(int index) {
		return null;
	}
}
