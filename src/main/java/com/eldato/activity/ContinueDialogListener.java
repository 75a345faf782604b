/*
 * Confirm dialog listener whose confirm button calls the loading activity's releaseSession; the
 * cancel button keeps the adapter's default behavior.
 */
package com.eldato.activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

class ContinueDialogListener extends ConfirmDialogListenerAdapter {

	final LoadingActivity activity;

	ContinueDialogListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		activity.releaseSession();
	}
}
