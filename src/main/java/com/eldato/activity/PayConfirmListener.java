/*
 * Confirm-dialog listener on the registration screen. It opens the payment screen for the current
 * record while the back button is still enabled; otherwise it reports the order as expired and
 * goes to the main screen.
 */
package com.eldato.activity;

import android.content.Intent;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListenerAdapter;

class PayConfirmListener extends ConfirmDialogListenerAdapter {

	private final PayRegistActivity activity;

	PayConfirmListener(PayRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		// The enabled state of backButton serves as the validity check; PayRegistHandler disables
		// it once the lock is cancelled.
		if (activity.backButton.isEnabled()) {
			Intent intent1 = new Intent(activity.activity, PayActivity_.class);
			intent1.putExtra("registRecord", activity.registRecord);

			// Request code 0 sends the payment screen's result back to this activity's
			// onActivityResult.
			activity.startActivityForResult(intent1, 0);
		} else { // 订单已失效
			activity.showShortToast("订单已过期");
			activity.redirectToMainIfDenied(MainActivity_.class);
		}
	}

}
