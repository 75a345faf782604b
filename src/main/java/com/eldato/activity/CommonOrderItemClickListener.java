package com.eldato.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

/**
 * Handles a pick in the date popup, where position 0 is the all-dates entry and position n selects
 * schedules[n-1].
 */
class CommonOrderItemClickListener implements AdapterView.OnItemClickListener{
	
	final CommonOrderActivity activity;
	
	CommonOrderItemClickListener(CommonOrderActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		switch (parent.getId()) {
		case R.id.scheduleListView:
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
			// Picking the entry already selected only closes the popup. Otherwise, position 0 sets
			// selectedIndex to -1, clears the filter and reloads all offices. Position 3 selects
			// schedules[2], titles the screen with characters 5 to 9 of its date plus its time
			// range, and reloads the offices for that slot.
			if (activity.selectedIndex != position - 1) {
				activity.selectedIndex = position - 1;
				if (position == 0) {
					activity.titleView.setText("全部日期");
					activity.filterByDate = false;
					activity.dataHelper.getCommonOrder(activity.typeInfo.getId());

				} else {
					activity.titleView
							.setText(activity.schedules.get(activity.selectedIndex).getDate()
									.substring(5, 10)
									+ " "
									+ activity.schedules
											.get(activity.selectedIndex).getTimeRange());
					activity.filterByDate = true;
					activity.dataHelper.getCommonOrderByDate(activity.typeInfo.getId(), activity.schedules
							.get(activity.selectedIndex).getDate(), activity.schedules.get(
							activity.selectedIndex).getTimeRange());
				}
				activity.loadingDialog = new LoadingDialog(
						activity.activity, null, false);
			}
			break;
		}
		
	}
	
}
