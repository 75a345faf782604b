/*
 * Receives data helper results for the help screen under message codes 2131100184 and 2131100185.
 * The first code fills the help list; the second opens a web view activity showing one help entry.
 * Each branch closes the loading dialog and shows a toast when the result is null or has an
 * unexpected state code. The list branch also ends the pull-down refresh.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.HelpBookAdapter;
import com.eldato.data.entity.Result;

import java.util.List;

/**
 * 使用说明列表上下拉加载的处理器
 */
class FunctionShowHandler extends Handler {

	// 持有的Activity，为了内部类使用

	final FunctionShowActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	FunctionShowHandler(FunctionShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result = null;
		switch (msg.what) {
		case 2131100184:
			// 列表加载后的处理
			if (msg.obj != null) {
				result = (Result) msg.obj;
				// On state 14200 a new adapter over the returned list replaces the old one, so
				// each load shows only the latest result and never appends.
				if (result.getStateCode() == 14200) {
					// 列表加载成功时更新列表
					activity.listView.setAdapter(new HelpBookAdapter(activity.activity, (List) result.getContent()));
					activity.listView.finishRefresh(true);
				} else if (result.getStateCode() == 14203) {
					// 此状态码表示未查询到数据
					activity.showLongToast("没有数据");
					activity.listView.finishRefresh(true);
				} else {
					activity.showLongToast("发生未知错误" + result.getStateCode());
					activity.listView.finishRefresh(false);
				}
			} else {
				activity.showLongToast();
				activity.listView.finishRefresh(false);
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2131100185:
			// 使用帮助内容
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.obj != null) {
				result = (Result) msg.obj;
				if (result.getStateCode() == 13900) {
					// 打开WebView以显示内容
					Intent intent = new Intent();
					intent.setClass(activity.activity, WebViewActivity_.class);
					// The title is whatever currentQuestion holds when the reply arrives.
					intent.putExtra("title", activity.currentQuestion);
					intent.putExtra("content", (String) result.getContent());
					activity.activity.startActivity(intent);
				} else {
					activity.showLongToast("发生未知错误" + result.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			break;
		}
	}

}
