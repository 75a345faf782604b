/*
 * Applies an exam type chosen in the list dialog: stores its index, restarts exam paging, closes
 * the dialog and shows the chosen label on the filter button.
 */
package com.eldato.activity;

import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;
import com.eldato.view.LoadingDialog;

class ExamTypeSelectListener implements ListDialogItemListener {
	final InspectionActivity activity;

	ExamTypeSelectListener(InspectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(ListDialog dialog, int position) {
		activity.examTypeIndex = position;
		activity.resetExamPage();
		activity.loadingDialog = new LoadingDialog(activity.activity, null, false);
		dialog.dismiss();
		// position indexes examTypeLabels, where index 0 is the all-types entry that
		// InspectionHandler puts first.
		activity.filterButton.setText(activity.examTypeLabels[position]);
	}
}
