package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.renledex.ImageViewAttacher;

/**
 * Shows the bitmap that HospitalMapLoader fetched. Any message triggers this, whatever its what
 * value.
 */
class HospitalMapHandler extends Handler {
	final HospitalMapActivity activity;

	HospitalMapHandler(HospitalMapActivity hospitalmapactivity) {
		activity = hospitalmapactivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.loadingDialog.dismiss();
		activity.imageView.setImageBitmap(activity.bitmap);
		// Each message creates a new attacher bound to the image view.
		activity.imageLoader = new ImageViewAttacher(activity.imageView);
		activity.imageLoader.setListener(activity.loadListener);
	}
}
