package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's address search result (only named by the search listener).
 */
public class MKAddrInfo {
}
