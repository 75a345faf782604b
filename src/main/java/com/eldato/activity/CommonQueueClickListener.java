package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.Office;
import com.eldato.view.LoadingDialog;

/**
 * Handles clicks on the common-queue screen. Back closes it, a row description saves the office to
 * preferences and opens its introduction, and the error button re-requests the queue under a
 * loading dialog.
 */
class CommonQueueClickListener implements android.view.View.OnClickListener{
	final CommonQueueActivity activity;
	
	CommonQueueClickListener(CommonQueueActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tagged Office is read before the switch and kept on the activity, where the
		// description branch reads it back.
		activity.office = (Office)v.getTag();
		switch (v.getId()) {
		case R.id.backButton:
			activity.finish();
			break;
		case R.id.list_row_desc_layout:
			activity.prefs.edit()
			.registOfficeName().put(activity.office.getName())
			.registOfficeId().put(activity.office.getOfficeID()).apply();
			
			Intent intent = new Intent(activity.activity, OfficeIntroduceOrEvaluteActivity_.class);
			intent.putExtra("office", activity.office);
			activity.startActivity(intent);
			break;
		case R.id.error_btn:
			activity.dataHelper.getCommonQueue(activity.typeInfo.getId());
			activity.loadingDialog = new LoadingDialog(
					activity.activity, null, true);
			break;
		default:
			break;
		}
	}
	
}
