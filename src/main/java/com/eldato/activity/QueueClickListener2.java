/*
 * Handles the queue screen's buttons. Back closes the activity, and the more button asks
 * dataHelper to fetch the queue info again.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;

/**
 * 页面按钮事件
 */
class QueueClickListener2 implements View.OnClickListener {

	final QueueActivity activity;

	QueueClickListener2(QueueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton: // 返回主页
			activity.finish();
			break;
		case R.id.moreButton: // 重新查询排队信息
			activity.dataHelper.getQueueInfo();
			break;
		}

	}

}
