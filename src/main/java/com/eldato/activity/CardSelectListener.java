/*
 * Copies the chosen family-list entry's id and title into the add-card activity, then closes the
 * list dialog.
 */
package com.eldato.activity;

import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;

import java.util.Map;

class CardSelectListener implements ListDialogItemListener {

	final AddCureCardActivity activity;

	CardSelectListener(AddCureCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(ListDialog listDialog, int itemIndex) {

		Map<String, String> map = activity.familyList.get(itemIndex);

		// A missing or non-numeric id entry makes Integer.valueOf throw NumberFormatException.
		activity.patientId = Integer.valueOf(map.get("id"));
		activity.cardOwnerName = map.get("title");
		activity.patientView.setText(map.get("title"));

		listDialog.dismiss();
	}
}
