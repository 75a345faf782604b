package com.alipay;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK, with the one call AlipayPayer makes (its shape is this
 * project's, not the SDK's). There is no payment service here: it shows no cashier and answers every
 * order as unpaid.
 */
public final class AlipaySdk {

	private AlipaySdk() {
	}

	/** Returns whether the order was paid; the notify URL is where Alipay would report it. */
	public static boolean pay(Activity activity, String order, String notifyUrl) {
		return false;
	}
}
