package com.image.loader;

import android.graphics.Bitmap;

/**
 * Stand-in for an image loader library's callback: {@link #onLoaded()} runs on the main thread
 * once {@link ImageLoader} has set {@code bitmap}.
 */
public abstract class ImageCallback {

	/** The loaded bitmap. */
	protected Bitmap bitmap;

	public ImageCallback(ImageLoader imageLoader) {
	}

	public abstract void onLoaded();
}
