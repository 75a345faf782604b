/*
 * Pull-down refresh asks the activity's data helper to fetch the list of cities with open
 * hospitals again.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

/**
 * 监听下拉刷新
 */
class ChooseCityListener implements ListRefreshListener {

	final ChooseCityActivity activity;

	ChooseCityListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.dataHelper.getOpenHospitalCity();
	}

	@Override
	public void onLoadMore() {
	}
}
