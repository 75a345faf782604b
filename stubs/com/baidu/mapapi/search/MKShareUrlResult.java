package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's share link result (only named by the search listener).
 */
public class MKShareUrlResult {
}
