package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's route of a driving/walking plan (given to RouteOverlay).
 */
public class MKRoute {
}
