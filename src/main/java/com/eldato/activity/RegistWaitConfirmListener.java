/*
 * Confirm-dialog listener that shows a progress dialog on confirm and restarts registration-result
 * polling from zero, posting queryTask to the callback handler after 3 seconds.
 */
package com.eldato.activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

class RegistWaitConfirmListener extends ConfirmDialogListenerAdapter {

	private final PayRegistActivity activity;

	RegistWaitConfirmListener(PayRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		activity.showProgress("正在获取挂号结果...", false);
		activity.pollCount = 0;
		activity.callbackHandler.postDelayed(activity.queryTask, 3000);
	}

}
