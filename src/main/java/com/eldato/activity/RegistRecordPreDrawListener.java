/*
 * Runs before every draw but acts only while isFirstLoad is set: it sizes the tab indicator,
 * checks the starting tab, then clears the flag.
 */
package com.eldato.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class RegistRecordPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	private final RegistRecordActivity activity;

	RegistRecordPreDrawListener(RegistRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		if (activity.isFirstLoad) {
			// The indicator spans half of the tab group
			int width = activity.typeGroup.getMeasuredWidth() / 2;

			ViewGroup.LayoutParams params = activity.indicatorView
					.getLayoutParams();
			params.width = width;
			activity.indicatorView.setLayoutParams(params);
			// registType 3 starts on doctorRadio; any other value starts on officeRadio.
			if (activity.registType == 3) {
				activity.doctorRadio.setChecked(true);
			} else {
				activity.officeRadio.setChecked(true);
			}
			activity.isFirstLoad = false;
		}

		// Returning true lets the current draw go ahead.
		return true;
	}
}
