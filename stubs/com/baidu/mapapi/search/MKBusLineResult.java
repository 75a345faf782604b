package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's bus line detail result (only named by the search listener).
 */
public class MKBusLineResult {
}
