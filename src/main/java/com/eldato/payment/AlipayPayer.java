package com.eldato.payment;

import android.os.Handler;

import com.alipay.AlipaySdk;
import com.eldato.activity.BaseActivity;
import com.eldato.data.InfoFile_;
import com.eldato.util.StringUtils;

import java.util.List;

/**
 * Pays the items through Alipay: one order line per item, in the fields the backend's notify URL
 * reads. A paid order sends 101 to the callback, the code the pay screens read as "paid"; an
 * unpaid one is shown to the user.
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
		StringBuilder order = new StringBuilder();
		float total = 0;
		for (PayItem item : items) {
			order.append("OrderType=").append(item.orderType).append("&OrderNumber=").append(item.orderNo)
					.append("&OrderMoney=").append(StringUtils.formatAmount(item.amount)).append("&Subject=")
					.append(item.subject).append('\n');
			total += item.amount;
		}
		if (AlipaySdk.pay(activity, order.toString(), new InfoFile_(activity).urlAlipayNotify().get())) {
			callback.sendEmptyMessage(101);
		} else {
			activity.showLongToast("支付宝支付未完成，订单未支付（" + StringUtils.formatAmount(total) + " 元）");
		}
	}
}
