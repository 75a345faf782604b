/*
 * Connects the list's pull gestures to EvaluateListFragment paging. A refresh resets page to 1
 * before fetching. Load-more fetches whatever page the handler last advanced to.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class EvaluateRefreshListener implements ListRefreshListener {
	final EvaluateListFragment fragment;

	EvaluateRefreshListener(EvaluateListFragment evaluatelistfragment) {
		fragment = evaluatelistfragment;
	}

	@Override
	public void onRefresh() {
		fragment.page = 1;
		fragment.fetchPage();
	}

	@Override
	public void onLoadMore() {
		fragment.fetchPage();
	}
}
