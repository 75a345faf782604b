/*
 * Connects pull-to-refresh on the exam list to the activity: refresh restarts paging through
 * resetExamPage, and load more fetches the next page through loadExaminations.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class ExamRefreshListener implements ListRefreshListener {
	final InspectionActivity activity;

	ExamRefreshListener(InspectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.resetExamPage();
	}

	@Override
	public void onLoadMore() {
		activity.loadExaminations();
	}
}
