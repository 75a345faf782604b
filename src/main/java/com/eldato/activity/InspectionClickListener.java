/*
 * Handles clicks on the inspection screen: back closes it, the load-more button restarts paging
 * for whichever list is displayed and shows the loading dialog, and the filter button fetches exam
 * types or shows the type dialog.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

class InspectionClickListener implements View.OnClickListener {
	final InspectionActivity activity;

	InspectionClickListener(InspectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			activity.finish();
			break;
		case R.id.button_load_more:
			// Child 0 of viewAnimator is the inspection list and the other child is the exam list.
			if (activity.viewAnimator.getDisplayedChild() == 0) {
				activity.resetInspectionPage();
				activity.loadingDialog.show();
			} else {
				activity.resetExamPage();
				activity.loadingDialog.show();
			}
			break;
		case R.id.btn_filter:
			// Exam types are fetched only while examTypes is null; InspectionHandler fills it and
			// opens the dialog, so later clicks reuse the stored list.
			if (activity.examTypes == null) {
				activity.loadingDialog = new LoadingDialog(activity.activity, null, false);
				activity.dataHelper.getExaminationType(activity.hospitalId);
			} else {
				activity.showExamTypeDialog();
			}
			break;
		default:
			break;
		}
	}
}
