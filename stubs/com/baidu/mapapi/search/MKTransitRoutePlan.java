package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's transit plan: the lines ridden, in order.
 */
public class MKTransitRoutePlan {

	private final List<MKLine> lines = new ArrayList<MKLine>();

	public int getNumLines() {
		return lines.size();
	}

	public MKLine getLine(int index) {
		return lines.get(index);
	}
}
