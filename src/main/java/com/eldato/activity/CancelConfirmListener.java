/*
 * On confirm, sets up a new loading dialog and asks the data helper to cancel the order whose id
 * OrderRecordClickListener stored in totalPages.
 */
package com.eldato.activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;
import com.eldato.view.LoadingDialog;

final class CancelConfirmListener extends ConfirmDialogListenerAdapter {
	final OrderRecordActivity activity;

	CancelConfirmListener(OrderRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		activity.dialog = new LoadingDialog(activity.activity, null, false);
		activity.dataHelper.cancelOrder(activity.totalPages);
	}
}
