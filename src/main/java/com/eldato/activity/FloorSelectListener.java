/*
 * On a floor picker change, takes the imageUrls entry at that position, splits it on "&", requests
 * the floor whose number is the first part, and shows a loading dialog.
 */
package com.eldato.activity;

import com.eldato.view.LoadingDialog;
import com.eldato.view.PositionChangedListener;

class FloorSelectListener implements PositionChangedListener {
	final HospitalMapFragment fragment;

	FloorSelectListener(HospitalMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPositionChanged(int position) {
		// Position 0 is skipped, so no request is made for it; Integer.valueOf throws
		// NumberFormatException if the first part is not a number.
		if (position > 0) {
			fragment.pendingItems = fragment.imageUrls[position].split("&");
			fragment.dataHelper.getHospitalFloor(Integer.valueOf(fragment.pendingItems[0]));
			fragment.progressDialog = new LoadingDialog(fragment.context, null, true);
		}
	}
}
