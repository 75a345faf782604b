/*
 * Reacts to the confirm button of a ConfirmDialog by closing the recharge screen with RESULT_OK,
 * so the screen that started it receives a successful result.
 */
package com.eldato.activity;

import android.app.Activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

class RechargeEnsureListener extends ConfirmDialogListenerAdapter {

	private final RechargeActivity activity;
	
	RechargeEnsureListener(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
