/*
 * Handles clicks in the doctor registration list, reading the clicked Doctor or Office from the
 * view's tag and the current office from activity.position. Registration and doctor-detail clicks
 * write the selection into activity.prefs before the next screen starts, so later screens read it
 * from preferences. The footer button loads more offices, and back finishes the activity.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;

class DoctorRegistClickListener implements View.OnClickListener {

	final DoctorRegistActivity activity;

	DoctorRegistClickListener(DoctorRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Doctor doctor;
		Office office;
		switch (v.getId()) {
		case R.id.button_call:
			// Saved with registType 3 together with office, schedule (the doctor's source id),
			// doctor and fee. The tag must hold a Doctor, and activity.position must index a
			// loaded office.
			doctor = (Doctor) v.getTag();
			activity.prefs.edit().registType().put(3)
					.registOfficeName().put(activity.offices.get(activity.position).getName())
					.registOfficeId().put(activity.offices.get(activity.position).getOfficeID())
					.registScheduleId().put(doctor.getSourceId())
					.registDoctorName().put(doctor.getName())
					.registDoctorId().put(doctor.getDocId())
					.registFee().put(doctor.getTotalFee()).apply();
			// A logged-in user with a saved cure card goes straight to payment. Otherwise the card
			// list opens through the login check, with regOrOrd true and the hospital id from
			// registPrefs.
			if (DoctorRegistActivity.app.isLogined2() && !activity.prefs.registCureCard().get().equals("")) {
				activity.startActivity(new Intent(activity.activity,PayRegistActivity_.class));
			} else {
				intent.putExtra("regOrOrd", true);
				intent.putExtra("hosiptalId", activity.registPrefs.registHospitalId().get());
				activity.startActivityWithLogin(CardListActivity_.class, intent);
			}
			break;
		case R.id.button_view_details:
			office = (Office) v.getTag();
			activity.prefs.edit().registOfficeName().put(office.getName())
			.registOfficeId().put(office.getOfficeID())
			.apply();
			intent.setClass(activity.activity,
					OfficeIntroduceOrEvaluteActivity_.class);
			intent.putExtra("office", office);
			activity.startActivity(intent);
			break;
		case R.id.ibtn_back:
			activity.finish();
			break;
		case R.id.btn_footerButton:
			activity.loadingDialog.show();
			activity.loadRegistOffices();
			break;
		case R.id.layout_item:
			// Unlike button_call, this saves only the office and doctor names and ids, so
			// registType, schedule and fee keep their old values.
			doctor = (Doctor) v.getTag();
			activity.prefs.edit().registOfficeName().put(activity.offices.get(activity.position).getName())
			.registOfficeId().put(activity.offices.get(activity.position).getOfficeID())
			.registDoctorName().put(doctor.getName())
			.registDoctorId().put(doctor.getDocId())
			.apply();
			Intent doctorIntent = new Intent(activity.activity,DoctorActivity_.class);
			doctorIntent.putExtra("doctor", doctor);
			activity.startActivity(doctorIntent);
			break;

		default:
			break;
		}
	}

}
