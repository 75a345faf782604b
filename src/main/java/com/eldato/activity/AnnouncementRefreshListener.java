/*
 * Drives paging from the pull-down list: a pull-down restarts from page 1, and a pull-up loads the
 * page pageIndex already points to, which the handler advances after each success.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

/**
 * 公告列表上下拉加载监听器
 */
class AnnouncementRefreshListener implements ListRefreshListener {

	// 持有的Activity对象，为了内部类防便

	final HospitalAnnouncementFragment activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            Activity对象
	 */
	AnnouncementRefreshListener(HospitalAnnouncementFragment activity) {
		this.activity = activity;
	}

	// 下拉加载

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.loadAnnouncements();
	}

	// 上拉加载

	@Override
	public void onLoadMore() {
		activity.loadAnnouncements();
	}

}
