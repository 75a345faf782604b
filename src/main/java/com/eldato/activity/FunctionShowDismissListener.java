/*
 * When the help list's loading dialog closes, the header layout becomes the list's empty view; an
 * empty view that is already set is left in place, so this happens once.
 */
package com.eldato.activity;

import android.content.DialogInterface;

/**
 * 使用帮助列表上下拉加载时为了显示底部“重新加载”按钮而设置的监听器
 */
class FunctionShowDismissListener implements DialogInterface.OnDismissListener {

	// 持有的Activity，为了内部类的使用

	final FunctionShowActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	FunctionShowDismissListener(FunctionShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface arg0) {
		if (activity.listView.getEmptyView() == null) {
			activity.listView.setEmptyView(activity.headerLayout);
		}
	}

}
