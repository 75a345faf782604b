/*
 * Wires the list's pull-to-refresh to a reload from page one, and its load-more to loadRecords.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

final class OrderRecordCallback implements ListRefreshListener {
	final OrderRecordActivity activity;

	OrderRecordCallback(OrderRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.reloadFromFirstPage();
	}

	@Override
	public void onLoadMore() {
		activity.loadRecords();
	}
}
