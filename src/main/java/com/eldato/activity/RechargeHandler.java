/*
 * Receives result messages on the recharge screen's thread and updates that screen. It handles
 * success notices, union-pay order creation, repeated polling of the union-pay order state, and
 * the reply to a recharge request that fills in the order details. It reads and writes the
 * screen's fields directly, such as pollCount, unionOrderId, orderIdAndNo and loadingDialog. It
 * drives the poll loop by rescheduling the screen's refreshTask on callbackHandler. Most branches
 * dismiss the loading dialog, if there is one, once they have a final answer.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;
import com.eldato.data.entity.UsmpayPacket;

import com.eldato.util.StringUtils;

class RechargeHandler extends Handler {

	private final RechargeActivity activity;
	
	RechargeHandler(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		
		switch (msg.what) {
		// Message 101 and the pay-confirm message are handled the same way: show the success
		// state, then drop the loading dialog.
		case 101:
		case R.id.msg_pay_confirm_dialog_confirm:
			activity.showRechargeSuccess();
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			break;
			
		case R.id.msg_pay_create_union_pay_order:
			// A null payload means the order request got no usable reply. The dialog is dismissed
			// and the generic toast is shown before returning, so nothing below runs.
			if (obj == null) {
				if (activity.loadingDialog != null)
					activity.loadingDialog.dismiss();
				activity.showLongToast();
				return;
			}
			
			Result unionOrderResult = (Result) obj;
			// On 2000 the poll counter restarts at 0 and the content, which must be an Integer,
			// becomes the unionOrderId sent by every poll. The first poll runs 3 s later.
			if (2000 == unionOrderResult.getStateCode()) {
				activity.pollCount = 0;
				activity.unionOrderId = (Integer) unionOrderResult.getContent();
				activity.callbackHandler.postDelayed(activity.refreshTask, 3000L);

			} else {
				activity.showLongToast("对不起，创建银联订单失败，请重试！");
			}
			break;
			
		case R.id.msg_pay_get_union_order_info:
			// Poll the order state again, at most 5 times with a growing delay
			if (obj == null) {
				if (activity.pollCount < 5) {
					// The poller bumps pollCount before each request, so replies give 1..5:
					// delays of 4, 5, 6 and 7 s, then polling stops at 5.
					activity.callbackHandler.postDelayed(activity.refreshTask, (activity.pollCount + 3) * 1000);
				} else {
					activity.callbackHandler.removeCallbacks(activity.refreshTask);
					if (activity.loadingDialog != null)
						activity.loadingDialog.dismiss();
					activity.goBack();
				}
				return;
			}
			
			Result unionOrderInfoResult = (Result) obj;
			// State 2101 is handled like a missing reply: polling continues on the same growing
			// delay until pollCount reaches 5, then a toast is shown. Unlike the null case, it
			// stays on this screen instead of calling goBack.
			if (2101 == unionOrderInfoResult.getStateCode()) {
				if (activity.pollCount < 5) {
					activity.callbackHandler.postDelayed(activity.refreshTask, (activity.pollCount + 3) * 1000);
				} else {
					activity.callbackHandler.removeCallbacks(activity.refreshTask);
					if (activity.loadingDialog != null)
						activity.loadingDialog.dismiss();
					activity.showShortToast("对不起，创建银联订单失败，请重试！");
				}
			} else {
				// Any state other than 2101 ends polling. Pending refreshTask runs are removed and
				// the dialog is dismissed before the payment starts or an error is shown.
				activity.callbackHandler.removeCallbacks(activity.refreshTask);
				if (activity.loadingDialog != null)
					activity.loadingDialog.dismiss();
				if (2100 == unionOrderInfoResult.getStateCode()) {
					// On 2100 the content must be a UsmpayPacket, which is handed to
					// paymentService to start the payment.
					activity.paymentService.startPayment((UsmpayPacket) unionOrderInfoResult.getContent());
				} else {
					activity.showShortToast("对不起，创建银联订单失败，请重试！");
				}
			}
			break;
			
		case 2131100142:
			if (obj != null) {
				Result rechargeResult = (Result) obj;
				
				if (6800 == rechargeResult.getStateCode()) {
					// The content must be a String with at least two '&'-separated fields, because
					// index 1 is read below as the order number.
					String s[] = ((String) rechargeResult.getContent()).split("&");
					activity.orderIdAndNo = s;
					activity.amountText.setText(StringUtils.formatAmount(Float.valueOf(activity.rechargeAmount)));
					activity.tipText.setText(activity.prefs.infoRealName().get());
					activity.balanceText.setText("订单号：" + activity.orderIdAndNo[1]);
					// The Alipay option is preselected and its label is shown for the recharge
					// amount.
					activity.alipayRadio.setChecked(true);
					activity.unionPayRadio.setChecked(false);
					activity.showAlipayLabel(true, activity.rechargeAmount);
				} else {
					activity.showLongToast("发生未知错误,状态码：" + rechargeResult.getStateCode());
					// On any other state code the flipper slides back to the previous page using
					// the right-slide animations, as it also does for a null reply.
					activity.flipper.setInAnimation(activity.activity, R.anim.i_slide_in_right);
					activity.flipper.setOutAnimation(activity.activity, R.anim.i_slide_out_right);
					activity.flipper.showPrevious();
				}
			} else {
				activity.flipper.setInAnimation(activity.activity, R.anim.i_slide_in_right);
				activity.flipper.setOutAnimation(activity.activity, R.anim.i_slide_out_right);
				activity.flipper.showPrevious();
				activity.showLongToast();
			}
			
			// Reached after both a success and a failure, so the dialog closes whatever the
			// outcome.
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			break;
		}
	}
}
