/*
 * Sets a loaded image as the background of the hospital info fragment's header, reaching the
 * fragment through the HospitalInfoHandler that created the callback.
 */
package com.eldato.activity;

import android.graphics.drawable.BitmapDrawable;

import com.image.loader.ImageCallback;
import com.image.loader.ImageLoader;

class HospitalBackgroundCallback extends ImageCallback {
	
	final HospitalInfoHandler handler;
	HospitalBackgroundCallback(HospitalInfoHandler handler,ImageLoader imageLoader) {
		super(imageLoader);
		this.handler = handler;
	}
	@Override
	public void onLoaded() {
		this.handler.fragment.headerLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
	}
	
}
