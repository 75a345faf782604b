/*
 * Routes clicks on DoctorQueueActivity by view id: back closes it, the footer button shows the
 * loading dialog and reloads queue offices, and the details button or a doctor row store the
 * chosen office, plus the doctor for a row, in preferences before opening the office or doctor
 * screen.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.view.View;

import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;

class QueueClickListener implements View.OnClickListener {
	
	final DoctorQueueActivity activity;
	
	QueueClickListener(DoctorQueueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//触发点击
		switch (v.getId()) {
		//点击返回
		case R.id.ibtn_back:
			activity.finish();// 关闭界面
			break;
			
		//点击刷新
		case R.id.btn_footerButton:
			activity.loadingDialog.show();
			activity.loadQueueOffices();
			break;
			
		//查询科室详情
		case R.id.button_view_details:
			Office office = (Office) v.getTag();
			//改变科室信息
			activity.prefs.edit()
					.registOfficeName().put(office.getName())
					.registOfficeId().put(office.getOfficeID())
					.apply();
			Intent officeIntent = new Intent(activity.activity,OfficeIntroduceOrEvaluteActivity_.class);//进入科室介绍页
			officeIntent.putExtra("office", office);
			activity.startActivity(officeIntent);
			break;
			
		//查询医生信息
		case R.id.layout_item:
			Doctor doctor = (Doctor) v.getTag();
			//改变科室信息
			activity.prefs.edit()
					.registOfficeName().put(activity.offices.get(activity.position).getName())
					.registOfficeId().put(activity.offices.get(activity.position).getOfficeID())
					.registDoctorName().put(doctor.getName())
					.registDoctorId().put(doctor.getDocId())
					.apply();
			Intent doctorIntent = new Intent(activity.activity,DoctorActivity_.class);//进入医生介绍页
			doctorIntent.putExtra("doctor", doctor);
			activity.startActivity(doctorIntent);
		}
	}
}
