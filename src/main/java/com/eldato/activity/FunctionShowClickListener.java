/*
 * Handles the help screen's title bar: the action button asks the data helper for the help list
 * again, and the back button finishes the activity.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

/**
 * 使用说明Activity中涉及到控件点击时的监听器
 */
class FunctionShowClickListener implements View.OnClickListener {

	// 持有的Activity，为了内部类使用

	final FunctionShowActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	FunctionShowClickListener(FunctionShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_button:
			activity.dataHelper.getHelpList();
			break;
		case R.id.titlebar_back_btn:
			activity.finish();
			break;
		}
	}

}
