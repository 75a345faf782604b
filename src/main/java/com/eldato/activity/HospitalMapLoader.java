/*
 * Fetches the bitmap for activity.imageUrl from the activity's image cache and stores it in
 * activity.bitmap. It then wakes HospitalMapHandler with an empty message.
 */
package com.eldato.activity;

class HospitalMapLoader implements Runnable {
	final HospitalMapActivity activity;

	HospitalMapLoader(HospitalMapActivity hospitalmapactivity) {
		activity = hospitalmapactivity;
	}

	@Override
	public void run() {
		activity.bitmap = activity.imageCache
				.getBitmap(activity.imageUrl);
		// Sent only after the field is assigned, so the handler reads the new bitmap.
		activity.handler.sendEmptyMessage(0);
	}
}
