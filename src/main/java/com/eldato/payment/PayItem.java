package com.eldato.payment;

/**
 * One line of an Alipay order: order number, subject, amount and order type.
 */
public class PayItem {

	final String orderNo;
	final String subject;
	final float amount;
	final int orderType;

	PayItem(String orderNo, String subject, float amount, int orderType) {
		this.orderNo = orderNo;
		this.subject = subject;
		this.amount = amount;
		this.orderType = orderType;
	}
}
