/*
 * Handles a pick in DoctorOrderActivity's date filter popup, closing the popup and reloading
 * offices only when the choice changed.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;
import android.widget.AdapterView;

import com.eldato.view.LoadingDialog;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final DoctorOrderActivity activity;

	OrderItemClickListener(DoctorOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//点击筛选项
		switch (parent.getId()) {
		
		case R.id.lv_select_condition:
			activity.filterPopup.dismiss();
			activity.filterPopup = null;
			//确定日期是否发生改变
			if (activity.selectedIndex != position - 1) {
				//改变选中项
				activity.selectedIndex = position - 1;
				//筛选“全部日期”
				if (position == 0) {
					activity.dateView.setText("全部日期");
					activity.hasLoaded = false;
					activity.loadOffices();
				} else {
					// Shows characters 5 through 9 of the date, then a space and the time range.
					activity.dateView.setText(activity.schedules.get(
							activity.selectedIndex).getDate().substring(5, 10)
							+ " "
							+ activity.schedules.get(activity.selectedIndex)
									.getTimeRange());
					activity.hasLoaded = true;
					activity.loadOfficesByDate();
				}
				activity.loadingDialog = new LoadingDialog(activity.activity, null,false);
			}
			break;
		}
	}
}
