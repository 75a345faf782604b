package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.QueueAdapter;
import com.eldato.data.entity.Result;

import java.util.List;

/**
 * 处理服务端返回消息
 */
class QueueHandler2 extends Handler {

	final QueueActivity activity;

	QueueHandler2(QueueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object object = msg.obj;
		switch (msg.what) {
		case 2131100075: // 获取最新排队信息
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			Result rs = (Result) object;
			// A null reply means the request failed. The refresh ends with false.
			if (rs == null) {
				activity.listView.onRefreshComplete(false);
				activity.showShortToast();
			} else {
				int stateCode = rs.getStateCode();
				if (stateCode == 12400) { // 最新排队信息
					// A queue list and an empty queue both end the refresh with true. Other
					// codes and a null reply pass false.
					activity.listView.onRefreshComplete(true);
					List queues = (List) rs.getContent();
					activity.listView.setAdapter(new QueueAdapter(activity.activity, queues));
				} else if (stateCode == 12402) { // 该科室暂无排队
					activity.showShortToast("该科室下暂无队列信息");
					activity.listView.onRefreshComplete(true);
				} else {
					activity.listView.onRefreshComplete(false);
					activity.showShortToast("对不起，查询失败，状态码："
							+ rs.getStateCode());
				}
			}
			break;
		default:
			break;
		}

	}

}
