package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Office;
import com.eldato.data.entity.Result;

import java.util.List;

/**
 * Applies data-helper replies to the common-order screen on the main thread, keyed by message
 * code: the schedules that feed the date popup, offices for one date, and offices across all
 * dates. Each office branch ends the list's refresh state with success or failure, and any
 * non-success status or null result shows a toast.
 */
class CommonOrderHandler extends Handler{
	final CommonOrderActivity activity;
	
	CommonOrderHandler(CommonOrderActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		switch (msg.what) {
		case 2131100178: // available order dates
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (obj != null) {
				Result r = (Result) obj;
				if (r.getStateCode() == 14900) {
					activity.schedules = (List) r.getContent();
					activity.showDatePopup();
				} else {
					activity.showLongToast("获取日期失败，请重试");
				}
			} else {
				activity.showLongToast();
			}
			break;
		case 2131100179: // offices for the selected date
			// Old offices are cleared before the result is checked, so a failed date filter leaves
			// an empty list instead of the previous filter's offices.
			activity.offices.clear();
			activity.officeAdapter.notifyDataSetChanged();
			if (obj != null) {
				Result r = (Result) obj;
				if (r.getStateCode() == 15000) {
					activity.orderListView.finishRefresh(true);

					activity.offices.clear();
					activity.offices.addAll((List<Office>)r.getContent());
					activity.officeAdapter.notifyDataSetChanged();
				} else {
					activity.orderListView.finishRefresh(false);
					activity.showLongToast("对不起，没有获取到科室列表，请重试");
				}
			} else {
				activity.orderListView.finishRefresh(false);
				activity.showLongToast();
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2131100165: // offices for all dates
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			activity.offices.clear();
			activity.officeAdapter.notifyDataSetChanged();
			if (obj != null) {
				Result r = (Result) obj;
				// Only 13400 fills the list; 13401 and 13403 get their own toasts, and any other
				// code is shown in a generic error toast.
				if (r.getStateCode() == 13400) {
					activity.orderListView.finishRefresh(true);

					activity.offices.addAll((List<Office>) r.getContent());
					activity.officeAdapter.notifyDataSetChanged();
				} else if (r.getStateCode() == 13401) {
					activity.orderListView.finishRefresh(false);
					activity.showLongToast("输入的参数不正确");
				} else if (r.getStateCode() == 13403) {
					activity.orderListView.finishRefresh(false);
					activity.showLongToast("没有数据");
				} else {
					activity.orderListView.finishRefresh(false);
					activity.showLongToast(
							"发生未知错误" + r.getStateCode());
				}
			} else {
				activity.orderListView.finishRefresh(false);
				activity.showLongToast();
			}
			break;
		default:
			break;
		}
	}
}
