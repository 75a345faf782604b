/*
 * On dismissal of a dialog, attaches DoctorRegistActivity's footer layout as the list's empty view
 * when no empty view is set.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class RegistDialogDismissListener implements DialogInterface.OnDismissListener {

	final DoctorRegistActivity activity;

	RegistDialogDismissListener(DoctorRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.listView.getEmptyView() == null)
			activity.listView.setEmptyView(activity.footerLayout);
	}
}
