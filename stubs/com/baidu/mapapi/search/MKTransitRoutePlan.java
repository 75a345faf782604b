package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's transit plan. The stand-in search finds none, so it holds no
 * line.
 */
public class MKTransitRoutePlan {

	public int getNumLines() {
		return 0;
	}

	public MKLine getLine(int index) {
		return null;
	}
}
