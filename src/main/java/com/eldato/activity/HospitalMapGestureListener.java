package com.eldato.activity;

import android.view.View;

class HospitalMapGestureListener implements
		com.renledex.OnTapListener {
	final HospitalMapActivity activity;

	HospitalMapGestureListener(HospitalMapActivity hospitalmapactivity) {
		activity = hospitalmapactivity;
	}

	@Override
	public void onTap(View view, float x, float y) {
		// Any tap on the image closes the screen.
		activity.finish();
	}
}
