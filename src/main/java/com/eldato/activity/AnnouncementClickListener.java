/*
 * Routes clicks on the announcement fragment's header, its reload button and the content page's
 * button to actions on that fragment, reading and writing its package-visible fields directly.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

import com.eldato.view.LoadingDialog;

/**
 * 医院公告页面相关控件点击时的监听器
 */
class AnnouncementClickListener implements View.OnClickListener {

	// 持有的Activity对象，为了内部类使用方便

	final HospitalAnnouncementFragment activity;

	AnnouncementClickListener(HospitalAnnouncementFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 显示公告标题、日期等信息的头部，点击后可隐藏列表

		case R.id.toggleLayout:
			// The current visibility picks the direction: a visible list is hidden and the arrow
			// points down, and a hidden list is shown with the arrow pointing up.
			if (activity.listView.getVisibility() == View.VISIBLE) {
				activity.listView.setVisibility(View.GONE);
				activity.arrowImage.setImageResource(R.drawable.collapse_arrow_down);
			} else {
				activity.listView.setVisibility(View.VISIBLE);
				activity.arrowImage.setImageResource(R.drawable.collapse_arrow_up);
			}
			break;

		// 底部“重新加载”按钮，加载失败后会出现

		case R.id.reloadButton:
			// A new loading dialog is shown before reloading, and pageIndex 1 makes the handler
			// rebuild the list instead of appending to it.
			activity.loadingDialog = new LoadingDialog(activity.context, "", true);
			activity.pageIndex = 1;
			activity.loadAnnouncements();
			break;

		// 公告内容页面的按钮，点击后显示列表

		case R.id.moreButton:
			// Steps the flipper back from the content page to the list, undoing the showNext in
			// showAnnouncement.
			activity.flipper.showPrevious();
			break;
		}
	}

}
