/*
 * Click listener that reloads the hospital list through the activity's loadHospitals on every
 * click.
 */
package com.eldato.activity;

import android.view.View;

class FirstChooseHospitalRefreshListener implements View.OnClickListener {

	final FirstChooseHospitalActivity activity;

	FirstChooseHospitalRefreshListener(FirstChooseHospitalActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.loadHospitals();
	}

}
