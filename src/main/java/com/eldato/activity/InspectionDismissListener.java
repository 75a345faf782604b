/*
 * When a dialog is dismissed, attaches a footer as the empty view of whichever list is showing,
 * and only if that list has no empty view yet.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class InspectionDismissListener implements DialogInterface.OnDismissListener {
	final InspectionActivity activity;

	InspectionDismissListener(InspectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Child 0 is the inspection list; any other child is the exam list with its own footer.
		if (activity.viewAnimator.getDisplayedChild() == 0) {
			if (activity.inspectionList.getEmptyView() == null) {
				activity.inspectionList.setEmptyView(activity.inspectionFooter);
			}
		} else if (activity.examList.getEmptyView() == null) {
			activity.examList.setEmptyView(activity.examFooter);
		}
	}
}
