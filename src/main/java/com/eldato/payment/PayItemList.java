package com.eldato.payment;

import com.eldato.data.entity.RegistRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the items handed to {@link AlipayPayer#pay(List)}: a registration fee or an account
 * recharge.
 */
public class PayItemList {

	private final List<PayItem> items = new ArrayList<PayItem>();

	/**
	 * The record's total fee is the amount to pay; the pay screen has already taken the balance
	 * off when the balance pays part of it.
	 */
	public void addRegistration(RegistRecord record) {
		items.add(new PayItem(record.getRegistNo(), record.getHospitalName() + " "
				+ record.getPatientName(), record.getTotalFee(), record.getRegistType()));
	}

	/**
	 * orderIdAndNo is the recharge reply "OrderId&OrderNo" split on '&'. Recharge orders are
	 * order type 4, as for the UnionPay order.
	 */
	public void addRecharge(String[] orderIdAndNo, int userId, float amount) {
		items.add(new PayItem(orderIdAndNo[0], "账户充值 " + userId + " " + orderIdAndNo[1], amount, 4));
	}

	public List<PayItem> getItems() {
		return items;
	}
}
