/*
 * Keeps one office group open in DoctorQueueActivity, records its index in activity.position for
 * QueueHandler, and requests that office's queue doctors only while its doctor list is still
 * empty, first opening a loading dialog that the response dismisses.
 */
package com.eldato.activity;

import android.widget.ExpandableListView;

import com.eldato.view.LoadingDialog;

import java.util.List;

class QueueGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final DoctorQueueActivity activity;

	QueueGroupExpandListener(DoctorQueueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		//折叠其它科室
		int len = activity.offices.size();
		for (int i = 0; i < len; i++) {
			if (groupPosition != i)
				activity.listView.collapseGroup(i);
		}
		//记录列表位置
		activity.position = groupPosition;
		//该科室还没有医生数据时才加载
		List<?> doctorList = (List<?>) activity.doctors.get(groupPosition);
		if (doctorList.isEmpty()) {
			//加载UI
			activity.loadingDialog = new LoadingDialog(activity.activity, null,
					true);
			//加载该科室的医生信息
			activity.dataHelper.getQueueDoctorInfo(
					activity.offices.get(groupPosition).getDeptHospId(),
					activity.typeInfo.getId());
		}
	}

}
