/*
 * Main-thread handler for the payment screen that acts on results keyed by message.what: the
 * balance lookup, the pay result, UnionPay order creation and the polling for its info, and the
 * success messages. The balance result decides how the total fee is split across the balance,
 * Alipay and UnionPay labels. Creating a UnionPay order resets pollCount and schedules
 * refreshTask. Each info reply then either reposts refreshTask with a longer delay or stops
 * polling. This handler never advances pollCount itself, so the retry limit depends on the posted
 * task incrementing it.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.data.entity.Result;
import com.eldato.data.entity.UsmpayPacket;
import com.eldato.util.StringUtils;

class PayActivityHandler extends Handler {

	private final PayActivity activity;

	PayActivityHandler(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		Object o = message.obj;

		switch (message.what) {
		case R.id.msg_pay_get_balance_result:
			Result result = (Result) o;

			// Only a non-null result with state code 4300 is read as a balance; any other outcome
			// clears the label, shows a toast and finishes the screen.
			if (result != null && result.getStateCode() == 4300) {
				// The content is cast to Float, so the balance query must deliver a Float here.
				activity.balanceAmount = (Float) result.getContent();
				activity.detailView.setText(StringUtils.formatAmount(activity.balanceAmount));

				// The balance is split three ways. With no balance, Alipay takes the whole fee and
				// the balance box is disabled. With a partial balance, e.g. balance 30 and fee
				// 100, the balance covers 30 and Alipay 70. With a balance at or above the fee,
				// the balance alone covers it.
				if (activity.balanceAmount <= 0) {
					activity.balanceCheck.setEnabled(false);
					activity.alipayRadio.setChecked(true);
					activity.unionPayRadio.setChecked(false);

					activity.updateBalanceLabel(false, 0);
					activity.updateAlipayLabel(true, activity.totalFee);
					activity.updateUnionPayLabel(false, 0);
				} else if (activity.balanceAmount < activity.totalFee) {
					activity.balanceCheck.setChecked(true);
					activity.alipayRadio.setChecked(true);
					activity.unionPayRadio.setChecked(false);

					activity.updateBalanceLabel(true, activity.balanceAmount);
					activity.updateAlipayLabel(true, activity.totalFee - activity.balanceAmount);
					activity.updateUnionPayLabel(false, 0);
				} else {
					activity.balanceCheck.setChecked(true);
					activity.updateBalanceLabel(true, activity.totalFee);
					activity.updateAlipayLabel(false, 0);
					activity.updateUnionPayLabel(false, 0);
				}
			} else {
				activity.balanceLabel.setText("");
				activity.showLongToast();
				activity.finish();
			}

			// The dialog is dismissed on both branches, including after finish on the failure
			// branch.
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			break;
		case R.id.msg_pay_pay_result:
			// The pay result is handled entirely by the activity.
			activity.handlePayResult((Result) o);

			break;
		case R.id.msg_pay_create_union_pay_order:
			if (o == null) {
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}

				activity.showLongToast();
			} else {
				Result unionOrderResult = (Result) o;

				// Code 2000 means the order exists: pollCount is reset, the returned id is kept
				// for the info queries, and the first query runs 3 seconds later.
				if (unionOrderResult.getStateCode() == 2000) {
					activity.pollCount = 0;
					activity.unionOrderId = (Integer) unionOrderResult.getContent();

					activity.handler.postDelayed(activity.refreshTask, 3000);
				} else {
					if (activity.loadingDialog != null) {
						activity.loadingDialog.dismiss();
					}

					activity.showLongToast("对不起，创建银联订单失败，请重试！");
				}
			}

			break;
		case R.id.msg_pay_get_union_order_info:
			if (o == null) {
				// A null info reply counts as a retry. The delay is (pollCount + 3) seconds, so
				// pollCount 1 waits 4 s and pollCount 4 waits 7 s; once pollCount reaches 5,
				// polling stops.
				if (activity.pollCount < 5) {
					activity.handler.postDelayed(activity.refreshTask, (activity.pollCount + 3) * 1000);
				} else {
					// Removing the callbacks drops any refreshTask still queued, so no query fires
					// after the failure toast.
					activity.handler.removeCallbacks(activity.refreshTask);

					if (activity.loadingDialog != null) {
						activity.loadingDialog.dismiss();
					}

					activity.showShortToast();
				}
			} else {
				Result unionOrderInfoResult = (Result) o;

				// 2101 keeps polling and 2100 passes its packet to paymentService.startPayment. Any
				// other code stops polling and shows a toast.
				if (unionOrderInfoResult.getStateCode() == 2101) {
					// Same retry rule as a null reply; only the toast shown on giving up differs.
					if (activity.pollCount < 5) {
						activity.handler.postDelayed(activity.refreshTask, (activity.pollCount + 3) * 1000);
					} else {
						activity.handler.removeCallbacks(activity.refreshTask);

						if (activity.loadingDialog != null) {
							activity.loadingDialog.dismiss();
						}

						activity.showShortToast("对不起，创建银联订单失败，请重试！");
					}
				} else {
					activity.handler.removeCallbacks(activity.refreshTask);

					if (activity.loadingDialog != null) {
						activity.loadingDialog.dismiss();
					}

					if (unionOrderInfoResult.getStateCode() == 2100) {
						activity.paymentService.startPayment((UsmpayPacket) unionOrderInfoResult.getContent());
					} else {
						activity.showShortToast("对不起，创建银联订单失败，请重试！");
					}
				}
			}

			break;
		// Message 101 and the confirm-dialog message both close the countdown overlay when it is
		// present and then finish with success; only the confirm case also dismisses the loading
		// dialog.
		case 101:
			if (PayCountdownOverlay.instance != null) {
				PayCountdownOverlay.dismiss();
			}

			activity.finishWithSuccess();

			break;
		case R.id.msg_pay_confirm_dialog_confirm:
			if (PayCountdownOverlay.instance != null) {
				PayCountdownOverlay.dismiss();
			}

			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			activity.finishWithSuccess();

			break;
		}
	}

}
