/*
 * Runnable for the registration screen's lock polling: it bumps pollCount, then requests the lock
 * result for the record's regist type and number.
 */
package com.eldato.activity;

class LockResultPoller implements Runnable {

	private final PayRegistActivity activity;

	LockResultPoller(PayRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pollCount++;
		activity.dataHelper.getLockResult(activity.registRecord.getRegistType(), activity.registRecord.getRegistNo());
	}

}
