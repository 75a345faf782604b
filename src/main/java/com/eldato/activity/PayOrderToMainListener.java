/*
 * Confirm-dialog listener for the order screen whose confirm button calls redirectToMainIfDenied
 * with the main activity class.
 */
package com.eldato.activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

class PayOrderToMainListener extends ConfirmDialogListenerAdapter {

	private final PayOrderActivity activity;

	PayOrderToMainListener(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		activity.redirectToMainIfDenied(MainActivity_.class);
	}

}
