/*
 * Main-thread handler for order creation and the polling that follows. A 12000 reply to doOrder
 * stores the returned scheduleId and schedules refreshTask. Each polled 12104 reply reschedules it
 * with a longer delay. Any other reply ends the loop with the success dialog (12100) or a toast.
 * Every message clears the activity's loaded flag, so the confirm button works again.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.data.entity.Result;

class PayOrderHandler extends Handler {

	private final PayOrderActivity activity;

	PayOrderHandler(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		Object o = message.obj;
		activity.loaded = false;

		switch (message.what) {
		case R.id.msg_pay_do_order_result:
			if (o == null) {
				activity.onRequestFailed();

				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
			} else {
				Result result = (Result) o;

				if (result.getStateCode() == 12000) {
					activity.scheduleId = (Integer) result.getContent();
					activity.retryCount = 0;

					activity.callbackHandler.postDelayed(activity.refreshTask, 3000);
				} else {
					if (activity.progressDialog != null) {
						activity.progressDialog.dismiss();
					}

					// Known failure codes map to fixed messages, 12003 shows the server's own
					// message, and any other code is shown with its number.
					if (result.getStateCode() == 12002) {
						activity.showLongToast("对不起，预约排班不存在");
					} else if (result.getStateCode() == 12003) {
						activity.showLongToast(result.getMessage());
					} else if (result.getStateCode() == 12004) {
						activity.showLongToast("对不起，该排班预约已满");
					} else if (result.getStateCode() == 12010) {
						activity.showLongToast("请不要重复预约");
					} else {
						activity.showLongToast("对不起，预约失败，状态码：" + result.getStateCode());
					}
				}
			}

			break;
		case R.id.msg_pay_get_doorder_result:
			// A null poll reply stops polling and leaves the screen, pointing the user to the
			// records screen to check the outcome later.
			if (o == null) {
				activity.showShortToast("网络异常，请稍后进入预约记录界面查询预约结果！");

				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}

				activity.callbackHandler.removeCallbacks(activity.refreshTask);
				activity.redirectToMainIfDenied(MainActivity_.class);
			} else {
				Result orderResult = (Result) o;

				if (orderResult.getStateCode() == 12104) {
					// The delay grows one second per attempt from 3 s: retryCount 1 waits 4 s and
					// retryCount 4 waits 7 s; at 5 the loop gives up. This handler never advances
					// retryCount.
					if (activity.retryCount < 5) {
						activity.callbackHandler.postDelayed(activity.refreshTask, (activity.retryCount + 3) * 1000);
					} else {
						// Removing the callbacks clears any pending refreshTask so no query fires
						// after the redirect.
						activity.callbackHandler.removeCallbacks(activity.refreshTask);

						if (activity.progressDialog != null) {
							activity.progressDialog.dismiss();
						}

						activity.showShortToast("服务器处理中，请稍后进入预约记录界面查询预约结果！");
						activity.redirectToMainIfDenied(MainActivity_.class);
					}
				} else {
					if (activity.progressDialog != null) {
						activity.progressDialog.dismiss();
					}

					activity.callbackHandler.removeCallbacks(activity.refreshTask);

					if (orderResult.getStateCode() == 12100) {
						// For 12100, the content is the string shown in the success dialog.
						activity.showSuccessDialog((String) orderResult.getContent());
					} else {
						activity.showShortToast("对不起，预约失败,状态码：" + orderResult.getStateCode());
					}
				}
			}

			break;
		}
	}

}
