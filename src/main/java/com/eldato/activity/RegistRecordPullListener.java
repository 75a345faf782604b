/*
 * Connects a list's pull gestures to the record screen: pulling down calls onTypeChecked, and
 * loading more calls loadDoctors.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class RegistRecordPullListener implements ListRefreshListener {

	private final RegistRecordActivity activity;
	
	RegistRecordPullListener(RegistRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.onTypeChecked();
	}

	@Override
	public void onLoadMore() {
		activity.loadDoctors();
	}
}
