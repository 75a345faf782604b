/*
 * When a dialog closes, sets moreLayout as the list's empty view, but only if none is set yet.
 */
package com.eldato.activity;

import android.content.DialogInterface;

final class OrderRecordDismissListener implements DialogInterface.OnDismissListener {
	final OrderRecordActivity activity;

	OrderRecordDismissListener(OrderRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.listView.getEmptyView() == null) {
			activity.listView.setEmptyView(activity.moreLayout);
		}
	}
}
