/*
 * When the loading dialog closes, attaches a footer as the empty view of the list on the visible
 * page, so an empty list shows it only after loading ends. Page 0 pairs doctorList with
 * doctorFooter, and any other page pairs officeList with officeFooter. An existing empty view is
 * kept.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class RegistRecordDismissListener implements DialogInterface.OnDismissListener {

	private final RegistRecordActivity activity;
	
	RegistRecordDismissListener(RegistRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.contentAnimator.getDisplayedChild() == 0) {
			if (activity.doctorList.getEmptyView() == null)
				activity.doctorList.setEmptyView(activity.doctorFooter);
		} else {
			if (activity.officeList.getEmptyView() == null)
				activity.officeList.setEmptyView(activity.officeFooter);
		}
	}
}
