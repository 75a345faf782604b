/*
 * Callback pair for refresh and load-more, neither taking arguments nor returning a result.
 */
package com.eldato.view;

public interface ListRefreshListener {

	public void onRefresh();
	public void onLoadMore();
}
