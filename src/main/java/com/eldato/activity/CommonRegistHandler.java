package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.OfficeQueueAdapter;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.Result;

import java.util.List;

/**
 * Applies the common-registration reply on the main thread. Status 13000 installs a new adapter
 * over the returned offices, 13003 and 13001 show their own toasts, and any other code appears in
 * a generic error toast. Every branch ends the refresh state, and the loading dialog is dismissed
 * afterwards whatever the outcome.
 */
class CommonRegistHandler extends Handler{
	final CommonRegistActivity activity;
	
	CommonRegistHandler(CommonRegistActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		switch (msg.what) {
		case 2131100164: // common registration list
			if (obj != null) {
				Result r = (Result) obj;
				if (r.getStateCode() == 13000) {
					// Rows are wired to the activity's click listener, which reads the tapped
					// Office from the view tag.
					activity.registListView.setAdapter(new OfficeQueueAdapter(
							activity.activity, (List<Office>) r.getContent(),
							activity.clickListener));
					activity.registListView.finishRefresh(true);
				} else if (r.getStateCode() == 13003) {
					activity.showLongToast("没有数据");
					activity.registListView.finishRefresh(false);
				} else if (r.getStateCode() == 13001) {
					activity.showLongToast("输入的参数不正确");
					activity.registListView.finishRefresh(false);
				} else {
					activity.showLongToast("发生未知错误：" + r.getStateCode());
					activity.registListView.finishRefresh(false);
				}
			} else {
				activity.showLongToast();
				activity.registListView.finishRefresh(false);
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
