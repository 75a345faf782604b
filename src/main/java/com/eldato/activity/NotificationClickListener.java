/*
 * Handles the notification screen's buttons: back finishes it, edit and cancel reset edit mode and
 * clear the selected notification, and delete asks the activity to confirm deletion.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

class NotificationClickListener implements View.OnClickListener {

	final NotificationActivity activity;

	NotificationClickListener(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// 返回
		case R.id.header_back_button:
			activity.finish();
			break;

		case R.id.editButton:
		case R.id.cancelButton:

			// Each edit or cancel tap replaces progressDialog with a new LoadingDialog.
			activity.progressDialog = new LoadingDialog(activity.activity, null, true);
			activity.resetEditMode();
			activity.selectedNotification = null;

			break;

		// 删除
		case R.id.deleteButton:
			activity.confirmDelete();
			break;

		default:
			break;
		}
	}
}
