/*
 * One poll for a pending cancel: counts the try in itemIndex, then requests the result for the
 * order id in totalPages.
 */
package com.eldato.activity;

final class CancelResultPoller implements Runnable {
	final OrderRecordActivity activity;

	CancelResultPoller(OrderRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.itemIndex++;
		activity.dataHelper.getCancelOrderResult(activity.totalPages);
	}
}
