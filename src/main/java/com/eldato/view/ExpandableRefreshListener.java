/*
 * Callback pair for refresh and load-more, neither taking arguments nor returning a result.
 */
package com.eldato.view;

public interface ExpandableRefreshListener {

	public void onRefresh();
	public void onLoadMore();
}
