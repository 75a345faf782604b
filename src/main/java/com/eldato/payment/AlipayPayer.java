package com.eldato.payment;

import android.os.Handler;

import com.eldato.activity.BaseActivity;

import java.util.List;

/**
 * Stand-in for the Alipay payment service (a billing service that cannot be reached here). It
 * never completes a payment: every order is answered as unpaid, shown to the user, and the
 * callback never receives 101, the code the pay screens read as "paid".
 */
public class AlipayPayer {

	private final BaseActivity activity;

	private Handler callback;

	public AlipayPayer(BaseActivity activity) {
		this.activity = activity;
	}

	public void setCallback(Handler callback) {
		this.callback = callback;
	}

	public void pay(List<PayItem> items) {
		float total = 0;
		for (PayItem item : items) {
			total += item.amount;
		}
		activity.showLongToast("支付宝支付未完成，订单未支付（" + String.format("%.2f", total) + " 元）");
	}
}
