/*
 * Routes clicks on DoctorOrderActivity by view id: back closes the screen, the footer button
 * reloads offices, the filter icon requests all schedule dates, and office or doctor taps write
 * the chosen office and doctor into preferences before starting the matching screen. The office
 * and doctor come from each view's tag, while the current office comes from activity.position, set
 * by the group-expand listener. Whether a date filter is active, held in activity.hasLoaded,
 * decides which load runs and which booking screen opens.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.view.View;

import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.view.LoadingDialog;

class OrderClickListener implements View.OnClickListener {
	
	final DoctorOrderActivity activity;
	
	OrderClickListener(DoctorOrderActivity activity) {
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
			// The dialog is shown before the request so the refresh has visible progress;
			// OrderHandler dismisses it when the response arrives.
			activity.loadingDialog.show();
			//重新加载科室列表
			if (!activity.hasLoaded)
				activity.loadOffices();
			else
				activity.loadOfficesByDate();
			break;
			
		//点击筛选
		case R.id.img_popup_get_filter:
			//加载UI
			activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
			activity.dataHelper.getOrderAllDate(activity.typeInfo.getId());//获取全部排班日期列表
			break;
			
		//查询科室详情
		case R.id.tv_office:
			Office office = (Office) v.getTag();
			//改变科室信息
			activity.prefs.edit().registOfficeName().put(office.getName())
					.registOfficeId().put(office.getOfficeID()).apply();
			Intent officeIntent = new Intent(activity.activity,OfficeIntroduceOrEvaluteActivity_.class);//进入科室介绍页
			officeIntent.putExtra("office", office);
			activity.startActivity(officeIntent);
			break;
			
		//查询医生信息
		case R.id.tv_single_department_doctor_name:
			Doctor doctor = (Doctor) v.getTag();
			//改变科室信息
			activity.prefs.edit()
					.registOfficeName().put(activity.offices.get(activity.position).getName())
					.registOfficeId().put(activity.offices.get(activity.position).getOfficeID())
					.registDoctorName().put(doctor.getName())
					.registDoctorId().put(doctor.getDocId()).apply();
			Intent doctorIntent = new Intent(activity.activity,DoctorActivity_.class);//进入医生介绍页
			doctorIntent.putExtra("doctor", doctor);
			activity.startActivity(doctorIntent);
			break;
			
		//点击医生(进入预约)
		case R.id.btn_single_department_doctor_order:
			//获取当前医生
			Doctor orderDoctor = (Doctor) v.getTag();
			
			// Without a date filter the booking flow goes to ChooseOrderDateActivity_; with one,
			// the selected schedule's date and time range are also stored and
			// ChooseOrderTimeActivity_ opens instead.
			if (!activity.hasLoaded) {
				//改变科室和医生信息，用于预约
				activity.prefs.edit()
						.registOfficeName().put(activity.offices.get(activity.position).getName())//当前科室
						.registOfficeId().put(activity.offices.get(activity.position).getOfficeID())//当前科室ID
						.registDoctorName().put(orderDoctor.getName())//当前医生
						.registDoctorId().put(orderDoctor.getDocId())//当前医生ID
						.orderCid().put(activity.typeInfo.getId())//当前分类
						.apply();
				Intent dateIntent = new Intent(activity.activity, ChooseOrderDateActivity_.class);
				activity.startActivity(dateIntent);
			} else {
				//改变科室和医生信息，用于预约
				activity.prefs.edit()
						.registOfficeName().put(activity.offices.get(activity.position).getName())//当前科室
						.registOfficeId().put(activity.offices.get(activity.position).getOfficeID())//当前科室ID
						.registDoctorName().put(orderDoctor.getName())//当前医生
						.registDoctorId().put(orderDoctor.getDocId())//当前医生ID
						.orderCid().put(activity.typeInfo.getId())//当前分类
						.registDate().put(activity.schedules.get(activity.selectedIndex).getDate())//预约日期
						.registTimeTag().put(activity.schedules.get(activity.selectedIndex).getTimeRange())//预约时段
						.apply();
				Intent timeIntent = new Intent(activity.activity, ChooseOrderTimeActivity_.class);
				activity.startActivity(timeIntent);
			}
			break;
		}
	}
}
