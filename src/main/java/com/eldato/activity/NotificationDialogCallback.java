/*
 * List refresh callback for the notification screen: pull-to-refresh resets edit mode, and
 * load-more fetches further notifications through loadNotifications.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

class NotificationDialogCallback implements ListRefreshListener {

	final NotificationActivity activity;

	NotificationDialogCallback(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.resetEditMode();
	}

	@Override
	public void onLoadMore() {
		activity.loadNotifications();
	}
}
