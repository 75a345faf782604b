package com.image.fetch;

import android.content.Context;

import com.a.a.e;

/**
 * Stand-in for an image fetcher library: loads a bitmap over HTTP in the background (shared
 * memory cache of {@link com.a.a.b}) and hands it to a task on the main thread.
 */
public class ImageFetcher extends com.a.a.b {

	private static ImageFetcher instance;

	public static synchronized ImageFetcher getInstance(Context context) {
		if (instance == null) {
			instance = new ImageFetcher();
		}
		return instance;
	}

	/** Sets the task's bitmap and runs it on the main thread; nothing runs if the load fails. */
	public void load(String url, e task) {
		fetch(url, task);
	}
}
