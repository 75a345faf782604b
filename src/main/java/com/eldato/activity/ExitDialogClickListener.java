/*
 * Dialog click listener that finishes the loading activity for any button, because the which
 * argument is ignored.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

	final LoadingActivity activity;

	ExitDialogClickListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
