/*
 * Connects the expandable list's pull gestures to OfficeListFragment paging. A refresh resets page
 * to 1 before fetching, while load-more fetches the current page.
 */
package com.eldato.activity;

import com.eldato.view.ExpandableRefreshListener;

class OfficePullListener implements ExpandableRefreshListener {
	final OfficeListFragment fragment;

	OfficePullListener(OfficeListFragment listfragment) {
		fragment = listfragment;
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
