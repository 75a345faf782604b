/*
 * Runnable for registration-result polling: it increments pollCount and requests the registration
 * result for the record's type and number.
 */
package com.eldato.activity;

class RegistResultPoller implements Runnable {

	private final PayRegistActivity activity;

	RegistResultPoller(PayRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pollCount++;
		activity.dataHelper.getRegistResult(activity.registRecord.getRegistType(), activity.registRecord.getRegistNo());
	}

}
