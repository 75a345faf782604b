/*
 * When a dialog on AccountInfoActivity is dismissed, makes the activity's overlay layout the
 * list's empty view, but only if the list has none yet.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class AccountDialogDismissListener implements DialogInterface.OnDismissListener {
	
	final AccountInfoActivity activity;

	AccountDialogDismissListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.listView.getEmptyView() == null)
			activity.listView.setEmptyView(activity.overlayLayout);
	}
}
