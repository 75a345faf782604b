/*
 * Keeps PayActivity's payment choices and amount labels in step as the radios and balance box
 * change. When the balance covers the whole fee, balance and card methods exclude each other. When
 * it covers part, the balance combines with one card method, which shows the remainder. With no
 * balance, only the two radios affect each other.
 */
package com.eldato.activity;

import com.eldato.R;

import android.widget.CompoundButton;

final class PayMethodCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PayActivity activity;

	PayMethodCheckedListener(PayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.pay_alipay_radio:
			// Full cover, e.g. balance 100 against fee 60: picking Alipay unticks balance and
			// UnionPay and shows Alipay paying all 60.
			if (activity.balanceAmount >= activity.totalFee) {
				if (isChecked) {
					activity.balanceCheck.setChecked(false);
					activity.unionPayRadio.setChecked(false);
					activity.updateBalanceLabel(false, 0);
					activity.updateAlipayLabel(true, activity.totalFee);
					activity.updateUnionPayLabel(false, 0);
				}
			} else if (activity.balanceAmount > 0) {
				// Partial cover, e.g. balance 20 against fee 60: Alipay shows 40 with balance
				// ticked, else 60. On uncheck, that amount label moves to UnionPay.
				if (isChecked) {
					if (activity.balanceCheck.isChecked()) {
						activity.updateAlipayLabel(true, activity.totalFee - activity.balanceAmount);
					} else {
						activity.updateAlipayLabel(true, activity.totalFee);
					}
					activity.unionPayRadio.setChecked(false);
					activity.updateUnionPayLabel(false, 0);
				} else {
					if (activity.balanceCheck.isChecked()) {
						activity.updateUnionPayLabel(true, activity.totalFee - activity.balanceAmount);
					} else {
						activity.updateUnionPayLabel(true, activity.totalFee);
					}
					activity.updateAlipayLabel(false, 0);
				}
			} else {
				if (isChecked) {
					activity.unionPayRadio.setChecked(false);
					activity.updateAlipayLabel(true, activity.totalFee);
					activity.updateUnionPayLabel(false, 0);
				}
			}
			break;
		case R.id.pay_unionpay_radio:
			// Mirrors the Alipay case with the two card methods swapped.
			if (activity.balanceAmount >= activity.totalFee) {
				if (isChecked) {
					activity.balanceCheck.setChecked(false);
					activity.alipayRadio.setChecked(false);
					activity.updateBalanceLabel(false, 0);
					activity.updateUnionPayLabel(true, activity.totalFee);
					activity.updateAlipayLabel(false, 0);
				}
			} else if (activity.balanceAmount > 0) {
				if (isChecked) {
					if (activity.balanceCheck.isChecked()) {
						activity.updateUnionPayLabel(true, activity.totalFee - activity.balanceAmount);
					} else {
						activity.updateUnionPayLabel(true, activity.totalFee);
					}
					activity.alipayRadio.setChecked(false);
					activity.updateAlipayLabel(false, 0);
				} else {
					if (activity.balanceCheck.isChecked()) {
						activity.updateAlipayLabel(true, activity.totalFee - activity.balanceAmount);
					} else {
						activity.updateAlipayLabel(true, activity.totalFee);
					}
					activity.updateUnionPayLabel(false, 0);
				}
			} else {
				if (isChecked) {
					activity.alipayRadio.setChecked(false);
					activity.updateAlipayLabel(false, 0);
					activity.updateUnionPayLabel(true, activity.totalFee);
				}
			}
			break;
		case R.id.pay_balance_check:
			// With full cover the box can't be unticked while no radio is checked, because
			// unticking then re-ticks it, so a method stays chosen.
			if (activity.balanceAmount >= activity.totalFee) {
				if (isChecked) {
					activity.alipayRadio.setChecked(false);
					activity.unionPayRadio.setChecked(false);
					activity.updateBalanceLabel(true, activity.totalFee);
					activity.updateAlipayLabel(false, 0);
					activity.updateUnionPayLabel(false, 0);
				} else {
					if (!activity.alipayRadio.isChecked() && !activity.unionPayRadio.isChecked()) {
						activity.balanceCheck.setChecked(true);
					}
				}
			} else if (activity.balanceAmount > 0) {
				if (isChecked) {
					activity.updateBalanceLabel(true, activity.balanceAmount);
					// Partial cover: the remainder goes to Alipay's label if alipayPaySelected is
					// set, else to UnionPay's. With balance 20 and fee 60 the card shows 40, and
					// unticking restores it to 60.
					if (activity.alipayPaySelected) {
						activity.updateAlipayLabel(true, activity.totalFee - activity.balanceAmount);
					} else {
						activity.updateUnionPayLabel(true, activity.totalFee - activity.balanceAmount);
					}
				} else {
					activity.updateBalanceLabel(false, 0);
					if (activity.alipayPaySelected) {
						activity.updateAlipayLabel(true, activity.totalFee);
					} else {
						activity.updateUnionPayLabel(true, activity.totalFee);
					}
				}
			}
			break;
		}
	}
}
