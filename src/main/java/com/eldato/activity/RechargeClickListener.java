/*
 * Handles the recharge screen's buttons. The confirm button checks the typed amount, stores it in
 * rechargeAmount, flips to the payment page and records the recharge on the server. The pay button
 * then pays that amount by Alipay or UnionPay. The two channel rows only check their radio
 * buttons, and RechargeChannelListener updates the labels.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.download.ApkDownloader;
import com.eldato.payment.AlipayPayer;
import com.eldato.payment.PayItemList;
import com.eldato.util.StringUtils;
import com.eldato.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 按钮点击事件监听器
 */
class RechargeClickListener implements View.OnClickListener {

	final RechargeActivity activity;

	RechargeClickListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back: // 返回按钮
			activity.goBack();
			break;
		case R.id.alipay_option: // 正选择支付宝
			activity.alipayRadio.setChecked(true);
			break;
		case R.id.unionpay_option: // 正选择银联
			activity.unionPayRadio.setChecked(true);
			break;
		case R.id.recharge_btn2: // 确认充值金额
			// Empty input is rejected before parsing, so it gets its own message instead of the
			// number-format one.
			if (!StringUtils.isNotEmpty(activity.customAmountInput
					.getText().toString())) {
				activity.showShortToast("请输入金额");
				return;
			}
			try {
				// Float.valueOf accepts forms like 12.5 and throws NumberFormatException on text
				// like 12a, which is caught below.
				activity.rechargeAmount = Float.valueOf(activity.customAmountInput
						.getText().toString());
				// Zero and negative amounts, such as 0 or -5, stop here before the page flips.
				if (activity.rechargeAmount <= 0) {
					activity.showShortToast("请输入大于零的金额");
					return;
				} else {
					activity.rechargeAmount = Float
							.valueOf(activity.customAmountInput
									.getText().toString());
					activity.flipper.setInAnimation(activity.activity, R.anim.amount_in);
					activity.flipper.setOutAnimation(activity.activity, R.anim.amount_out);
					// showNext moves the flipper to the payment page with the two animations set
					// just before it.
					activity.flipper.showNext();

					// 在后台添加充值记录
					activity.loadingDialog = new LoadingDialog(
							activity.activity, null, false);
					activity.dataHelper
							.AddAccountRecharge(activity.rechargeAmount);

				}
			} catch (NumberFormatException e) {
				activity.showShortToast("请输入正确的金额");
				return;
			}
			break;
		case R.id.recharge_btn: // 支付按钮
			// Alipay is used when its radio button is checked; otherwise the UnionPay branch runs.
			if (activity.alipayRadio.isChecked()) {
				PayItemList pil = new PayItemList();
				pil.addRecharge(activity.orderIdAndNo, activity.prefs.infoUserId().get(), activity.rechargeAmount);
				activity.items = pil.getItems();
				// When ActivityApp.isForeground is false, the Alipay payer is created once, given
				// callbackHandler for its result, and paid with the item list. When it is true, a
				// request with order type 4 goes to the notify URL instead, and a progress message
				// is shown.
				if (!ActivityApp.isForeground) {
					// 创建支付宝支付配置
					if (activity.alipayPayer == null) {
						activity.alipayPayer = new AlipayPayer(activity.activity);
						activity.alipayPayer.setCallback(activity.callbackHandler);
					}
					activity.alipayPayer.pay(activity.items);
				}else{
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("OrderType", 4);
					// orderIdAndNo[0] serves as the order number on both payment paths.
					param.put("OrderNumber", activity.orderIdAndNo[0]);
					param.put("OrderMoney", String.valueOf(activity.rechargeAmount));
					activity.dataHelper.requestGetSingleStr(R.id.msg_pay_confirm_dialog_confirm, activity.prefs.urlAlipayNotify().get(),param);
					activity.showProgress("正在支付...", false);
				}
			} else {
				if (activity.paymentService == null) {
					// paymentService is created on the first UnionPay payment and reused after
					// that.
					activity.paymentService = new ApkDownloader(activity.activity);
				}
				activity.loadingDialog = new LoadingDialog(activity.activity,
						"正在创建银联订单，请稍后...", false);
				// Order type 4 matches the value in the Alipay request map.
				activity.dataHelper.createUnionOrder(
						activity.orderIdAndNo[0], 4,
						activity.rechargeAmount);
			}
			break;
		}
	}
}
