/*
 * When a dialog is dismissed, sets DoctorQueueActivity's footer layout as the list's empty view,
 * but only if the list has none yet.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class QueueDialogDismissListener implements DialogInterface.OnDismissListener {
	
	final DoctorQueueActivity activity;

	QueueDialogDismissListener(DoctorQueueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.listView.getEmptyView() == null)
			activity.listView.setEmptyView(activity.footerLayout);
	}
	
}
