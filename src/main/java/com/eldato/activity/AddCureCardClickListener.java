/*
 * Routes clicks on the add-card screen to the activity: back closes it, the hospital row opens a
 * hospital picker for a result, the patient row starts a family list request, and submit binds the
 * card after a loading message.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;

class AddCureCardClickListener implements View.OnClickListener {
	final AddCureCardActivity activity;

	AddCureCardClickListener(AddCureCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.backButton:
			activity.finish();
			break;
		case R.id.hospitalView:
			intent = new Intent(activity.activity, ChooseHospitalActivity_.class);
			intent.putExtra("addCureCard", true);
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.patientView:
			activity.showLoading("正在获取就诊人列表...");
			activity.dataHelper.getFamilyList(-1);
			break;
		case R.id.cardSubmitButton:
			if (activity.validateInput()) {
				activity.showLoading("正在绑定就诊卡...");
				// Only after validateInput passes is the typed card number stored in cardOwnerId,
				// so bindCureCard receives the current input together with the hospital, patient
				// and owner name already held by the activity.
				activity.cardOwnerId = activity.cardNumberInput.getText().toString();
				activity.dataHelper.bindCureCard(activity.hospitalId,
						activity.patientId, activity.cardOwnerId,
						activity.cardOwnerName);
			}
			break;
		default:
			break;
		}
	}
}
