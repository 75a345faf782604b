/*
 * Connects the help list's pull gestures to loading: a pull-down requests the whole help list
 * again, and a pull-up does nothing because the list has no paging.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

/**
 * 使用帮助列表上下拉加载时的监听器
 */
class FunctionShowHelpListener implements ListRefreshListener {

	// 持有的Activity，为了内部类需要

	final FunctionShowActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	FunctionShowHelpListener(FunctionShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.dataHelper.getHelpList();
	}

	@Override
	public void onLoadMore() {

	}

}
