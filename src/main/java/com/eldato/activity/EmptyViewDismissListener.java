/*
 * When a dialog is dismissed, sets the notification list's load-more view as its empty view, but
 * only if the list has no empty view yet.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class EmptyViewDismissListener implements DialogInterface.OnDismissListener {

	final NotificationActivity activity;

	EmptyViewDismissListener(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		if (activity.listView.getEmptyView() == null) {
			activity.listView.setEmptyView(activity.loadMoreView);
		}
	}

}
