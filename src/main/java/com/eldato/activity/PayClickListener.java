/*
 * Handles taps on PayActivity's payment screen. Row taps select their control, and confirm pays by
 * the chosen method. Alipay is checked first, then UnionPay, and paying from balance alone is the
 * fallback when neither radio is checked. With the balance box ticked beside a card method, the
 * amount sent is totalFee minus balanceAmount.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.view.View;

import com.eldato.download.ApkDownloader;
import com.eldato.payment.AlipayPayer;
import com.eldato.payment.PayItemList;
import com.eldato.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

final class PayClickListener implements View.OnClickListener {
	final PayActivity activity;

	PayClickListener(PayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_back_button:
			activity.finish();
			break;
		case R.id.pay_alipay_layout:
			// Rows only change enabled controls, and the balance row toggles its box instead of
			// setting it.
			if (activity.alipayRadio.isEnabled()) {
				activity.alipayRadio.setChecked(true);
			}
			break;
		case R.id.pay_unionpay_layout:
			if (activity.unionPayRadio.isEnabled()) {
				activity.unionPayRadio.setChecked(true);
			}
			break;
		case R.id.pay_balance_layout:
			if (activity.balanceCheck.isEnabled()) {
				activity.balanceCheck.setChecked(!activity.balanceCheck.isChecked());
			}
			break;
		case R.id.pay_submit_button:
			// This button opens RechargeActivity_ instead of paying.
			activity.startActivity(new Intent(activity.activity, RechargeActivity_.class));
			break;
		case R.id.pay_confirm_button:
			// 判断选择了哪种支付方式，决定调用的支付接口和地址
			if (activity.alipayRadio.isChecked()) {
				// 支付宝支付
				PayItemList payItemList = new PayItemList();
				// The fee is reset before the subtraction, so repeat taps subtract only once. A
				// fee of 50 with a ticked balance of 20 sends 30.
				activity.registRecord.setTotalFee(activity.totalFee);
				if (activity.balanceCheck.isChecked()) {
					activity.registRecord.setTotalFee(activity.totalFee - activity.balanceAmount);
				}
				payItemList.addRegistration(activity.registRecord);
				activity.payItems = payItemList.getItems();
				// When isForeground is false, the payer is created once and then reused. Otherwise
				// the order goes to the notify URL, with OrderMoney the total left after any
				// balance.
				if (!ActivityApp.isForeground) {
					if (activity.alipayPayer == null) {
						activity.alipayPayer = new AlipayPayer(activity.activity);
						activity.alipayPayer.setCallback(activity.handler);
					}
					activity.alipayPayer.pay(activity.payItems);
				} else {
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("OrderType", String.valueOf(activity.registRecord.getRegistType()));
					params.put("OrderNumber", activity.registRecord.getRegistNo());
					params.put("OrderMoney", String.valueOf(activity.registRecord.getTotalFee()));
					activity.dataHelper.requestGetSingleStr(R.id.msg_pay_confirm_dialog_confirm, activity.prefs.urlAlipayNotify().get(),
							params);
					activity.showLoading("正在支付...", false);
				}
			} else if (activity.unionPayRadio.isChecked()) {
				// 银联支付
				float totalFee = activity.totalFee;
				if (activity.balanceCheck.isChecked()) {
					totalFee = activity.totalFee - activity.balanceAmount;
				}
				// The downloader is made once and kept in paymentService. The order uses the fee
				// left after balance.
				if (activity.paymentService == null) {
					activity.paymentService = new ApkDownloader(activity.activity);
				}
				activity.loadingDialog = new LoadingDialog(activity.activity, "正在创建银联订单，请稍后...", false);
				activity.dataHelper.createUnionOrder(activity.registRecord.getRegistNo(), activity.registRecord.getRegistType(), totalFee);
			} else {
				// 余额支付
				activity.showLoading("正在使用余额支付...", false);
				// Neither radio is checked here, so this pays by balance with registRecord's own
				// total fee.
				activity.dataHelper.payEldatoBalance(activity.registRecord.getRegistType(), activity.registRecord.getRegistNo(),
						activity.registRecord.getTotalFee());
			}
			break;
		}
	}
}
