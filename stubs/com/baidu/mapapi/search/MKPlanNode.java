package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's route end point.
 */
public class MKPlanNode {

	public GeoPoint pt;
}
