/*
 * Closes HospitalMapActivity when the user taps the zoomable image through PhotoView's tap
 * callback. The view and tap coordinates are ignored.
 */
package com.eldato.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class HospitalMapGestureListener implements
		PhotoViewAttacher.OnViewTapListener {
	final HospitalMapActivity activity;

	HospitalMapGestureListener(HospitalMapActivity hospitalmapactivity) {
		activity = hospitalmapactivity;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		activity.finish();
	}
}
