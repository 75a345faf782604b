/*
 * Backs the delete dialog for the activity's selectedRecord, which must be set before confirm.
 * Cancel only closes the dialog.
 */
package com.eldato.activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListener;

final class CancelOrderDialogListener implements ConfirmDialogListener {
	final OrderRecordActivity activity;

	CancelOrderDialogListener(OrderRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCancelClick(ConfirmDialog dialog) {
		dialog.dismiss();
	}

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
		// Only states 2, 4, 5, 6 and 10 may be deleted. Any other state gets a short toast and no
		// request.
		if (activity.selectedRecord.getState() == 2 || activity.selectedRecord.getState() == 4
				|| activity.selectedRecord.getState() == 5 || activity.selectedRecord.getState() == 6 || activity.selectedRecord.getState() == 10) {
			activity.dialog.show();
			activity.dataHelper.delOrderRecord(activity.selectedRecord.getId());
		} else {
			activity.showShortToast("该记录不允许删除");
		}
	}
}
