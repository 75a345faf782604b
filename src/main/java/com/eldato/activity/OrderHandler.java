/*
 * Applies DoctorOrderActivity's network responses on the thread that created the handler. Two
 * message codes fill the office list, one without and one with a date filter, two fill one
 * office's doctors, and one delivers the schedule dates for the filter popup. The office responses
 * rebuild offices and doctors together so both lists keep the same length, one empty doctor list
 * per office, which the group-expand listener relies on to know what to load.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class OrderHandler extends Handler {

	final DoctorOrderActivity activity;

	OrderHandler(DoctorOrderActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		Object obj = msg.obj;

		switch (msg.what) {
		
		// 返回有效排班日期列表成功
		case 2131100178:
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();

			if (obj != null) {
				Result scheduleResult = (Result) obj;

				if (scheduleResult.getStateCode() == 14900) {
					// Kept on the activity because OrderItemClickListener and OrderClickListener
					// later read it by selectedIndex.
					activity.schedules = (List) scheduleResult.getContent();
					//显示日期选择框
					activity.showDatePopup();
				} else {
					activity.showLongToast("获取日期失败，请重试");
				}
			} else {
				activity.showLongToast();
			}
			break;
		
		// 根据科室分类Id获取科室列表成功
			case 2131100172:
				if (activity.loadingDialog != null)
					activity.loadingDialog.dismiss();
				/*
				 * 清空数据，在未获取数据时禁用点击事件 科室列表-科室名-科室ID 科室列表-科室所属医生列表（医生姓名-医生ID）
				 */
				activity.offices.clear();
				activity.doctors.clear();
				activity.adapter.notifyDataSetChanged();
				
				if (obj == null) {
					activity.showLongToast();
					activity.listView.finishRefresh(false);
					break;
				}
	
				Result result = (Result) obj;
				
				if (result.getStateCode() == 13500) {
					activity.listView.finishRefresh(true);

					//添加默认子列表
					activity.offices.addAll((Collection) result.getContent());// 将解析的数据添加到列表中
					// Example: three offices returned gives doctors three empty lists at indexes 0
					// to 2, one per group.
					for (int i = 0; i < activity.offices.size(); i++) {
						activity.doctors.add(new ArrayList());//默认每个组内的数据为空
					}
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.listView.finishRefresh(false);
					activity.showLongToast(result.getMessage());
				}
				break;
			
			// 根据科室分类Id和科室Id获取医生列表成功
			case 2131100173: 
				activity.loadingDialog.dismiss();
				if (obj == null) {
					activity.showLongToast();
					break;
				}
				
				Result mResult = (Result) obj;
				if (mResult.getStateCode() == 13600) {
					
					//添加医生列表
					activity.doctors.set(activity.position, (List) mResult.getContent());// 将解析的数据添加到列表中
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.showLongToast(mResult.getMessage());
				}
				break;
			
			// 返回根据日期获取的科室成功
			case 2131100180:
				if (activity.loadingDialog != null)
					activity.loadingDialog.dismiss();
				/*
				 * 清空数据，在未获取数据时禁用点击事件 科室列表-科室名-科室ID 科室列表-科室所属医生列表（医生姓名-医生ID）
				 */
				activity.offices.clear();
				activity.doctors.clear();
				activity.adapter.notifyDataSetChanged();
				
				if (obj == null) {
					activity.showLongToast();
					activity.listView.finishRefresh(false);
					break;
				}
	
				Result officeResult = (Result) obj;
				
				// Same rebuild as the undated office list, but for the date-filtered request and
				// its success code 15100.
				if (officeResult.getStateCode() == 15100) {
					activity.listView.finishRefresh(true);
					//添加默认子列表
					activity.offices.addAll((Collection) officeResult.getContent());// 将解析的数据添加到列表中
					for (int i = 0; i < activity.offices.size(); i++) {
						activity.doctors.add(new ArrayList());//默认每个组内的数据为空
					}
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.listView.finishRefresh(false);
					activity.showLongToast(officeResult.getMessage());
				}
				break;
				
			// 根据日期获取医生列表成功
			case 2131100181: 
				activity.loadingDialog.dismiss();
				if (obj == null) {
					activity.showLongToast();
					break;
				}
				
				Result doctorResult = (Result) obj;
				if (doctorResult.getStateCode() == 15300) {
					
					//添加医生列表
					activity.doctors.set(activity.position, (List) doctorResult.getContent());// 将解析的数据添加到列表中
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.showLongToast(doctorResult.getMessage());
				}
				break;
			}
	}
}
