/*
 * Connects the inspection list's refresh gestures to the activity: refresh restarts paging through
 * resetInspectionPage, and load more requests the next page through loadInspections.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class InspectionRefreshListener implements ListRefreshListener {
	final InspectionActivity activity;

	InspectionRefreshListener(InspectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.resetInspectionPage();
	}

	@Override
	public void onLoadMore() {
		activity.loadInspections();
	}
}
