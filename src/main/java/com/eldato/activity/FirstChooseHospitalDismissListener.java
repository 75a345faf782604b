/*
 * When the attached dialog is dismissed while no hospitals are loaded, the activity switches to
 * its empty-state view.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class FirstChooseHospitalDismissListener implements DialogInterface.OnDismissListener {
	final FirstChooseHospitalActivity activity;

	FirstChooseHospitalDismissListener(FirstChooseHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (this.activity.hospitals.size() == 0) {
			this.activity.showEmptyState();
		}
	}
}
