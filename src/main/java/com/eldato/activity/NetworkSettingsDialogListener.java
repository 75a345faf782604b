/*
 * Confirm dialog listener for the loading activity: cancel finishes it, and confirm opens the
 * system wireless settings screen and then finishes it as well.
 */
package com.eldato.activity;

import android.content.Intent;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

class NetworkSettingsDialogListener extends ConfirmDialogListenerAdapter {

	final LoadingActivity activity;

	NetworkSettingsDialogListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancelClick(ConfirmDialog dialog) {
		activity.finish();
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		activity.finish();
	}
}
