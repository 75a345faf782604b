/*
 * Runnable that counts a UnionPay polling attempt and requests the order info for the stored
 * unionOrderId.
 */
package com.eldato.activity;

class UnionOrderPoller implements Runnable {

	private final PayActivity activity;

	UnionOrderPoller(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pollCount++;
		activity.dataHelper.getUnionOrderInfo(activity.unionOrderId);
	}

}
