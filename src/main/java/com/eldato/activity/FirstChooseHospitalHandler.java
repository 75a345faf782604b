/*
 * Applies the getDate reply. Code 5400 restores the content layout if the empty state was showing
 * and displays the hospitals, 5401 reports that the area has no partner hospitals, and other codes
 * show the empty state.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.Hospital;
import com.eldato.data.entity.Result;

import java.util.List;

class FirstChooseHospitalHandler extends Handler {

	final FirstChooseHospitalActivity activity;

	FirstChooseHospitalHandler(FirstChooseHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object object = msg.obj;
		switch (msg.what) {
		case R.id.getDate:
			Log.e("first", "date");
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			// A null reply starts another loadHospitals call and shows the empty state in the
			// meantime.
			if (object == null) {
				activity.loadHospitals();
				activity.showEmptyState();
			} else {
				Result result = (Result) object;
				if (result.getStateCode() == 5400) {
					// The three buttons are re-enabled only when the empty layout was visible;
					// otherwise they keep their current state.
					if (activity.emptyLayout.getVisibility() == View.VISIBLE) {
						activity.emptyLayout.setVisibility(View.GONE);
						activity.contentLayout.setVisibility(View.VISIBLE);
						activity.reserveButton.setEnabled(true);
						activity.registerButton.setEnabled(true);
						activity.inspectionButton.setEnabled(true);
					}
					activity.showHospitals((List<Hospital>) result.getContent());
				} else if (result.getStateCode() == 5401) {
					activity.showShortToast("该地区暂无合作医院");
				} else {
					activity.showEmptyState();
				}
			}
			break;

		default:
			break;
		}

	}

}
