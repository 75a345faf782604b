/*
 * Applies server replies on the UI thread. getSchedule replaces the office list and rebuilds the
 * adapter, and getScheduleByOffice fills the doctor list of the office at activity.position. A
 * null reply means the request failed and shows the default toast.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.R;
import com.eldato.adapter.QueueExpandableAdapter;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

class DoctorRegistHandler extends Handler {

	final DoctorRegistActivity activity;

	DoctorRegistHandler(DoctorRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object object = msg.obj;
		switch (msg.what) {
		case R.id.getSchedule:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (object == null) {
				activity.listView.finishRefresh(false);
				activity.showLongToast();
				return;
			}
			Result result = (Result) object;
			if (result.getStateCode() == 13100) {
				activity.listView.finishRefresh(true);
				activity.offices = (List<Office>) result.getContent();
				// One empty list per office keeps doctors index-aligned with offices, so
				// getScheduleByOffice can set() at activity.position; for example, 3 offices give
				// [[],[],[]].
				activity.doctors = new ArrayList<List<Doctor>>();
				for (int i = 0; i < activity.offices.size(); i++) {
					activity.doctors.add(new ArrayList<Doctor>());
				}
				activity.adapter = new QueueExpandableAdapter(activity.activity, activity.offices,
						activity.doctors, activity.clickListener);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.listView.finishRefresh(false);
				activity.showLongToast(result.getMessage());
			}
			break;
		case R.id.getScheduleByOffice:
			activity.loadingDialog.dismiss();
			if (object == null) {
				activity.showLongToast();
				return;
			}
			result = (Result) object;
			// State code 13200 marks success. Only the selected office's entry is replaced, and
			// notifyDataSetChanged redraws the expanded list.
			if (result.getStateCode() == 13200) {
				activity.doctors.set(activity.position, (List<Doctor>) result.getContent());
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.showLongToast(result.getMessage());
			}
			break;

		default:
			break;
		}
	}

}
