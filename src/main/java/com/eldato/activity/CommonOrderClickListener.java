package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.Office;
import com.eldato.view.LoadingDialog;

/**
 * Routes clicks on the common-order screen by view id: back, reloading the dates or offices,
 * opening an office's introduction, or saving the tapped office to preferences before the next
 * booking step. Row views carry their Office as the view tag.
 */
class CommonOrderClickListener implements android.view.View.OnClickListener{
	
	final CommonOrderActivity activity;
	
	CommonOrderClickListener(CommonOrderActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Office o = (Office) v.getTag();
		switch (v.getId()) {
		case R.id.backButton:
			activity.finish();
			break;
		case R.id.titleView:
			// The dialog is stored on the activity so the message handler can dismiss it when the
			// reply arrives.
			activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
			activity.dataHelper.getOrderAllDate(activity.typeInfo.getId());
			break;
		case R.id.list_row_desc_layout:
			activity.prefs.edit().registOfficeName().put(o.getName())
					.registOfficeId().put(o.getOfficeID()).apply();

			Intent intent = new Intent(activity.activity,
					OfficeIntroduceOrEvaluteActivity_.class);
			intent.putExtra("office", o);
			activity.startActivity(intent);
			break;
		case R.id.error_btn:
			activity.loadingDialog = new LoadingDialog(activity.activity,
					null, true);
			activity.loadOrders();
			break;
		case R.id.list_row_button:
			// Without a date filter the doctor is cleared (id 0, empty name) and the user picks a
			// date next. With a filter, the selected schedule's date and time range are saved as
			// well and the date step is skipped. In that case selectedIndex must point into
			// schedules; the item-click listener sets it together with filterByDate.
			if (!activity.filterByDate) {
				activity.prefs
						.edit().registOfficeName().put(o.getName())
						.registOfficeId().put(o.getOfficeID())
						.registDoctorId()
						.put(0).registDoctorName().put("")
						.orderCid().put(activity.typeInfo.getId()).apply();

				activity.startActivity(new Intent(activity.activity, ChooseOrderDateActivity_.class));
			} else {
				activity.prefs.edit()
						.registOfficeName()
						.put(o.getName())
						.registOfficeId().put(o.getOfficeID())
						.registDoctorId().put(0)
						.registDoctorName().put("")
						.registDate().put(activity.schedules.get(activity.selectedIndex).getDate())
						.registTimeTag().put(activity.schedules.get(activity.selectedIndex).getTimeRange())
						.orderCid().put(activity.typeInfo.getId()).apply();

				activity.startActivity(new Intent(activity.activity, ChooseOrderTimeActivity_.class));
			}
			break;
		default:
			break;
		}
	}
	
}
