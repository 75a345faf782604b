/*
 * Performs one union-pay order poll: it bumps pollCount, then requests the order info for
 * unionOrderId.
 */
package com.eldato.activity;

class UnionOrderPoller2 implements Runnable {

	private final RechargeActivity activity;

	UnionOrderPoller2(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.pollCount++;
		activity.dataHelper.getUnionOrderInfo(activity.unionOrderId);
	}
}
