/*
 * Dialog dismiss listener that puts the footer view back as the list's empty view when none is set
 * and leaves an existing one in place.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class EmptyViewRestoreListener implements DialogInterface.OnDismissListener {

	private final PriceInquiryActivity activity;

	EmptyViewRestoreListener(PriceInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.listView.getEmptyView() == null) {
			activity.listView.setEmptyView(activity.footerView);
		}
	}
	
}
