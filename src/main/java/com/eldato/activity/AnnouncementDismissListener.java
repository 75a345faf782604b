/*
 * When a loading dialog closes, sets the fragment's reload view as the list's empty view, so an
 * empty list shows the reload button.
 */
package com.eldato.activity;

import android.content.DialogInterface;

/**
 * 医院公告重新加载“加载中”ProgressDialog关闭监听器
 * 
 * 用于显示底部的“重新加载”按钮
 */
class AnnouncementDismissListener implements DialogInterface.OnDismissListener {

	// 持有的Activity对象，为了内部类使用方便

	final HospitalAnnouncementFragment activity;

	AnnouncementDismissListener(HospitalAnnouncementFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface arg0) {
		// An empty view that is already set is kept, so later dismissals change nothing.
		if (activity.listView.getEmptyView() == null) {
			activity.listView.setEmptyView(activity.emptyView);
		}
	}

}
