/*
 * Runnable for order-result polling: it increments the retry count and queries the order result
 * again for the stored scheduleId.
 */
package com.eldato.activity;

class DoOrderResultPoller implements Runnable {

	private final PayOrderActivity activity;

	DoOrderResultPoller(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.retryCount++;
		activity.dataHelper.getDoOrderResult(activity.scheduleId);
	}

}
