/*
 * Turns a tap on a help list row into a showHelpContent call on the activity, taking the
 * UserHelpBook at the tapped position from the list's adapter.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.UserHelpBook;

/**
 * 使用说明列表项点击时的监听器
 */
class FunctionShowItemClickListener implements AdapterView.OnItemClickListener {
	// 持有的Activity，为了内部类使用

	final FunctionShowActivity_ activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            持有的Activity对象
	 */
	FunctionShowItemClickListener(FunctionShowActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
		@SuppressWarnings("rawtypes")
		UserHelpBook book = (UserHelpBook) ((Adapter) adapter.getAdapter()).getItem(position);
		activity.showHelpContent(book);
	}

}
