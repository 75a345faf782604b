/*
 * Confirms or cancels deletion of the record currently selected on the record screen. On confirm,
 * only records whose status is 4, 5, 6, 8, 9 or 10 are sent for deletion by id; any other status
 * only shows a toast. selectedRecord must be set before the dialog is confirmed.
 */
package com.eldato.activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListener;
import com.eldato.view.LoadingDialog;

class RegistRecordDeleteListener implements ConfirmDialogListener {

	private final RegistRecordActivity activity;
	
	RegistRecordDeleteListener(RegistRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancelClick(ConfirmDialog dialog) {
		dialog.dismiss();
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		if (4 == activity.selectedRecord.getStatus() || 5 == activity.selectedRecord.getStatus()
				|| 6 == activity.selectedRecord.getStatus() || 8 == activity.selectedRecord.getStatus()
				|| 9 == activity.selectedRecord.getStatus() || 10 == activity.selectedRecord.getStatus()) {
			
			// A fresh loading dialog is made before the request; the delete-result case in
			// RegistRecordHandler dismisses it when the reply arrives.
			activity.loadingDialog = new LoadingDialog(activity.activity, null, false);
			activity.dataHelper.delRegistRecord(activity.selectedRecord.getId());
			
		} else {
			activity.showShortToast("该记录不允许删除");
		}
	}
}
