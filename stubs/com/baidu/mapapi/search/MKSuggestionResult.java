package com.baidu.mapapi.search;

/**
 * Stand-in for the Baidu map SDK's search suggestion result (only named by the search listener).
 */
public class MKSuggestionResult {
}
