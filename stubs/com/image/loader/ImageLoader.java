package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for an image loader library: loads bitmaps over HTTP in the background (shared memory
 * cache of {@link com.a.a.b}), hands them to a callback or shows them in an ImageView on the main
 * thread, and loads them synchronously with getBitmap.
 */
public class ImageLoader extends com.a.a.b {

	private static ImageLoader instance;

	/** The url each view waits for, so a reused list row shows only its latest image. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/** Sets the callback's bitmap and runs it on the main thread; nothing runs if the load fails. */
	public void loadImage(String url, final ImageCallback callback) {
		fetch(url, new Target() {
			@Override
			public void deliver(Bitmap bitmap) {
				callback.bitmap = bitmap;
				callback.onLoaded();
			}
		});
	}

	/** Shows the bitmap at url in the view once loaded (call on the main thread). */
	public void displayImage(final String url, final ImageView view) {
		pending.put(view, url);
		fetch(url, new Target() {
			@Override
			public void deliver(Bitmap bitmap) {
				if (url.equals(pending.get(view))) {
					pending.remove(view);
					view.setImageBitmap(bitmap);
				}
			}
		});
	}
}
