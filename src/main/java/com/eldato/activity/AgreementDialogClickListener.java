/*
 * Records the user's answer to the agreement dialog in preferences, then either starts the loading
 * activity's services or finishes the activity.
 */
package com.eldato.activity;

import android.content.DialogInterface;
import android.widget.CheckBox;

class AgreementDialogClickListener implements DialogInterface.OnClickListener {

	final LoadingActivity activity;

	private final CheckBox checkBox;

	AgreementDialogClickListener(LoadingActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The pressed button (which) is ignored; only the checkbox state decides.
		if (checkBox.isChecked()) {
			activity.prefs.isAgree().put(true);
			dialog.dismiss();
			activity.initServices();
		}
		else {
			activity.prefs.isAgree().put(false);
			activity.finish();
		}
	}
}
