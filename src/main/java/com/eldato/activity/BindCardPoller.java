/*
 * Runnable that counts one more polling attempt on the activity, then asks its data helper for the
 * bind-card result of the stored hospital and card owner.
 */
package com.eldato.activity;

class BindCardPoller implements Runnable {

	private final AddCureCardActivity activity;

	BindCardPoller(AddCureCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.retryCount++;
		activity.dataHelper.getBindCardResult(activity.hospitalId, activity.cardOwnerId);
	}

}
