/*
 * Applies DoctorQueueActivity's responses: one message code delivers the office list, another the
 * doctors of the expanded office.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.DoctorExpandableAdapter;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

class QueueHandler extends Handler {

	final DoctorQueueActivity activity;

	QueueHandler(DoctorQueueActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		Object obj = msg.obj;

		switch (msg.what) {
		// 获取科室列表成功
		case 2131100174:
			// The footer becomes the empty view here, before any failure check, so it is attached
			// even when the load fails.
			if (activity.listView.getEmptyView() == null)
				activity.listView.setEmptyView(activity.footerLayout);

			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();

			if (obj == null) {
				activity.showLongToast();
				break;
			}

			Result result = (Result) obj;

			if (result.getStateCode() == 14600) {// 获取科室列表成功
				// 科室-医生列表绑定
				activity.offices = (List) result.getContent();
				activity.doctors = new ArrayList<>();

				int len = activity.offices.size();

				for (int i = 0; i < len; i++)
					activity.doctors.add(new ArrayList());

				// 创建适配器
				activity.adapter = new DoctorExpandableAdapter(activity.activity,
						activity.offices, activity.doctors, activity.clickListener);
				// 绑定适配器
				activity.listView.setAdapter(activity.adapter);

			} else {
				activity.showLongToast(result.getMessage());
			}
			break;

		case 2131100175:
			activity.loadingDialog.dismiss();
			if (obj == null) {
				activity.showLongToast();
				break;
			}

			Result mResult = (Result) obj;
			if (mResult.getStateCode() == 14700) {
				// Stored at activity.position, the group most recently expanded.
				activity.doctors.set(activity.position, (List) mResult.getContent());// 将解析的数据添加到列表中
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.showLongToast(mResult.getMessage());
			}
			break;
		}

	}
}
