/*
 * Handles clicks on the inpatient info screen: back closes it, the fee row opens the card list for
 * a result with isReturn set, and the info row opens the inventory list.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;

class InHospitalInfoClickListener implements View.OnClickListener {
	final InHospitalInfoActivity activity;

	InHospitalInfoClickListener(InHospitalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			activity.finish();
			break;
		case R.id.text_view_fee:
			Intent intent = new Intent(activity.activity, CardListActivity_.class);
			intent.putExtra("isReturn", true);
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.text_view_info:
			activity.startActivity(new Intent(activity.activity, InventoryListActivity_.class));
			break;
		default:
			break;
		}
	}
}
