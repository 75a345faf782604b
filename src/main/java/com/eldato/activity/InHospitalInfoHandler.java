/*
 * Drives the total fee query on the main thread in two steps. The first message starts a query. On
 * code 11000 it stores the count in totalFeeCount and schedules refreshTask after 3 seconds. The
 * second message handles each poll result: it reschedules refreshTask until pageCount reaches 5,
 * or else opens the fee list in a web view, toasts, or stops. pageCount is shared with
 * FeePollRunnable, which raises it before each poll.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;
import com.eldato.util.StringUtils;

class InHospitalInfoHandler extends Handler {
	final InHospitalInfoActivity activity;

	InHospitalInfoHandler(InHospitalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result;
		Object msgObject = msg.obj;

		switch (msg.what) {
		case 2131100150:
			if (msgObject == null) {
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}
				activity.onPollEnd();
				return;
			}

			result = (Result) msgObject;
			if (result.getStateCode() == 11000) {
				// Resetting to 0 starts a new poll cycle; refreshTask raises it to 1 before the
				// first poll.
				activity.pageCount = 0;
				activity.totalFeeCount = (Integer) result.getContent();
				activity.callbackHandler.postDelayed(activity.refreshTask, 3000);
			} else {
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}

				if (result.getStateCode() == 11002) {
					activity.showLongToast("对不起，超过每日查询的最大次数");
					// Returning here shows only the daily-limit toast and skips the generic
					// failure toast below.
					return;
				}

				activity.showLongToast("对不起，查询失败");
			}
			break;
		case 2131100151:
			if (msgObject == null) {
				// 轮询结果失败，未达到最大次数时延时重试
				if (activity.pageCount < 5) {
					// The delay grows with each attempt: after the first poll pageCount is 1, so
					// the next poll comes 4000 ms later, then 5000, 6000 and 7000; the poll that
					// sets pageCount to 5 is the last, giving five polls in all.
					activity.callbackHandler.postDelayed(activity.refreshTask, (activity.pageCount + 3) * 1000);
				} else {
					activity.callbackHandler.removeCallbacks(activity.refreshTask);
					if (activity.loadingDialog != null) {
						activity.loadingDialog.dismiss();
					}
					activity.onPollEnd();
				}
				return;
			}

			result = (Result) msgObject;
			// Code 10303 uses the same retry schedule as a null object, but at the limit it toasts
			// that no fee list was found instead of calling onPollEnd.
			if (result.getStateCode() == 10303) {
				if (activity.pageCount < 5) {
					activity.callbackHandler.postDelayed(activity.refreshTask, (activity.pageCount + 3) * 1000);
				} else {
					activity.callbackHandler.removeCallbacks(activity.refreshTask);
					if (activity.loadingDialog != null) {
						activity.loadingDialog.dismiss();
					}
					activity.showShortToast("没有查询到总费用清单");
				}
				return;
			} else if (result.getStateCode() == 10300) {// 查询成功
				// Each final outcome removes any pending refreshTask, so no further poll runs
				// after a result is shown.
				activity.callbackHandler.removeCallbacks(activity.refreshTask);
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}

				String resultData = (String) result.getContent();
				if (StringUtils.isNotEmpty(resultData)) {
					Intent intent = new Intent(activity.activity, WebViewActivity_.class);
					intent.putExtra("title", "总费用清单");
					intent.putExtra("content", resultData);
					activity.startActivity(intent);
				} else {
					activity.showShortToast("没有您的总费用清单");
				}
			} else if (result.getStateCode() == 10302) {
				activity.callbackHandler.removeCallbacks(activity.refreshTask);
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}
				activity.showShortToast("没有您的总费用清单");
			} else {
				activity.callbackHandler.removeCallbacks(activity.refreshTask);
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}

				activity.showShortToast("对不起，查询失败");
			}
			break;
		}
	}
}
