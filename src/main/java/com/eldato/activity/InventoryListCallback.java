/*
 * Routes the inventory list's refresh to resetPage and its load more to loadInventoryList on the
 * activity.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class InventoryListCallback implements ListRefreshListener {
	final InventoryListActivity activity;

	InventoryListCallback(InventoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.resetPage();
	}

	@Override
	public void onLoadMore() {
		activity.loadInventoryList();
	}
}
