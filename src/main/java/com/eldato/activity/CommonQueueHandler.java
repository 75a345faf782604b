package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.OfficeListAdapter;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.Result;

import java.util.List;

/**
 * Applies the common-queue reply on the main thread. It dismisses the loading dialog, then on
 * status 14500 ends the refresh and replaces the list's adapter with a new one over the returned
 * offices. Any other status toasts the server's message, and a null result shows the no-argument
 * toast.
 */
class CommonQueueHandler extends Handler{
	final CommonQueueActivity activity;
	
	CommonQueueHandler(CommonQueueActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		switch (msg.what) {
		case 2131100166: // common queue list
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (obj != null) {
				Result r = (Result) obj;
				if (r.getStateCode() == 14500) {
					activity.queueListView.finishRefresh(true);
					activity.queueAdapter = new OfficeListAdapter(
							activity.activity, (List<Office>) r.getContent(),
							activity.clickListener);
					activity.queueListView.setAdapter(activity.queueAdapter);
				} else {
					activity.queueListView.finishRefresh(false);
					activity.showLongToast(r.getMessage());
				}
			} else {
				activity.queueListView.finishRefresh(false);
				activity.showLongToast();
			}
			break;
		default:
			break;
		}
	}

}
