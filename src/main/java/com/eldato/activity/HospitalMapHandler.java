/*
 * Finishes the map image load after HospitalMapLoader stores the bitmap. It closes the loading
 * dialog, shows the bitmap, and attaches a new PhotoViewAttacher with the tap-to-close listener.
 * The message contents are ignored.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import uk.co.senab.photoview.PhotoViewAttacher;

class HospitalMapHandler extends Handler {
	final HospitalMapActivity activity;

	HospitalMapHandler(HospitalMapActivity hospitalmapactivity) {
		activity = hospitalmapactivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.loadingDialog.dismiss();
		activity.imageView.setImageBitmap(activity.bitmap);
		// The attacher is created after the bitmap is set, so it wraps the image that is already
		// loaded.
		activity.photoViewAttacher = new PhotoViewAttacher(activity.imageView);
		activity.photoViewAttacher.setOnViewTapListener(activity.tapListener);
	}
}
