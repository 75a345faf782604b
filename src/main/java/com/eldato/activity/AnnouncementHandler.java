/*
 * Processes the result message of an announcement load. It closes the loading dialog and,
 * depending on the state code, replaces or extends the list, reports no data or reports an error.
 * In every case it sets the list's refresh and load-more state. pageIndex decides between
 * replacing and appending, and it moves forward after each successful page.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.HospitalAnnouncementAdapter;
import com.eldato.data.entity.HospitalAnnouncement;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表的默认Handler
 */
class AnnouncementHandler extends Handler {

	// 持有的Fragment对象

	final HospitalAnnouncementFragment fragment;

	AnnouncementHandler(HospitalAnnouncementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result;
		switch (msg.what) {
		case 2131100134:
			if (fragment.loadingDialog != null) {
				fragment.loadingDialog.dismiss();
			}
			if (msg.obj != null) {
				result = (Result) msg.obj;
				if (result.getStateCode() == 8500) {
					// For the first page a new list and adapter replace the old ones, so a
					// pull-down refresh drops the items shown before.
					if (fragment.pageIndex == 1) {
						fragment.announcements = new ArrayList<HospitalAnnouncement>();
						fragment.adapter = new HospitalAnnouncementAdapter(fragment.context, fragment.announcements);
						fragment.listView.setAdapter(fragment.adapter);
					}
					fragment.announcements.addAll((List) result.getContent());
					fragment.adapter.notifyDataSetChanged();
					fragment.listView.finishRefresh(true);
					// Fewer items than the page size of 10 that loadAnnouncements requests marks
					// the last page: 7 items turns load-more off, while 10 keeps it on.
					if (((List) result.getContent()).size() < 10) {
						fragment.listView.setLoadMoreEnabled(false);
					} else {
						fragment.listView.setLoadMoreEnabled(true);
					}
					// Loading page 1 leaves pageIndex at 2, so the next pull-up requests page 2; a
					// refresh sets it back to 1.
					fragment.pageIndex++;
				} else if (result.getStateCode() == 8502) {
					if (fragment.pageIndex == 1) {
						fragment.showLongToast("没有查询到数据");
						fragment.listView.finishRefresh(true);
					} else {
						fragment.listView.setLoadMoreEnabled(false);
					}
				} else {
					fragment.showLongToast("发生未知错误,状态码：" + result.getStateCode());
					if (fragment.pageIndex == 1) {
						fragment.listView.finishRefresh(false);
					}
					fragment.listView.setLoadMoreEnabled(true);
				}
			} else {
				// A null result counts as a failed load: the refresh ends unsuccessfully and
				// load-more stays on so the user can retry.
				fragment.listView.finishRefresh(false);
				fragment.listView.setLoadMoreEnabled(true);
				fragment.showLongToast();
			}
			break;
		}
	}

}
