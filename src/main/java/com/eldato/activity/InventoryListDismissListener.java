/*
 * When a dialog is dismissed, sets footerView as the inventory list's empty view if none is set
 * yet, so later dismissals keep the first one.
 */
package com.eldato.activity;

import android.content.DialogInterface;

class InventoryListDismissListener implements DialogInterface.OnDismissListener {
	final InventoryListActivity activity;

	InventoryListDismissListener(InventoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.inventoryList.getEmptyView() == null) {
			activity.inventoryList.setEmptyView(activity.footerView);
		}
	}
}
