package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for an image loading library (obfuscated name com.a.a.b): loads bitmaps over HTTP and
 * keeps them in a memory cache shared by every loader. {@link com.image.fetch.ImageFetcher} and
 * {@link com.image.loader.ImageLoader} build on it.
 */
public class b {

	/** Receives a loaded bitmap on the main thread. */
	protected interface Target {
		void deliver(Bitmap bitmap);
	}

	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "image-loader");
			thread.setDaemon(true);
			return thread;
		}
	});

	private static b instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized b a(Context context) {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	/**
	 * Loads the bitmap at url from the cache or over HTTP, on the calling thread (not the main
	 * one). Returns null for an empty url or a failed load.
	 */
	public Bitmap getBitmap(String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		Bitmap bitmap = cached(url);
		if (bitmap == null) {
			bitmap = download(url);
			if (bitmap != null) {
				CACHE.put(url, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * Loads the bitmap at url in the background and hands it to the target on the main thread.
	 * Nothing is delivered for an empty url or a failed load.
	 */
	protected void fetch(final String url, final Target target) {
		if (url == null || url.length() == 0) {
			return;
		}
		final Bitmap bitmap = cached(url);
		if (bitmap != null) {
			post(target, bitmap);
			return;
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap loaded = getBitmap(url);
				if (loaded != null) {
					post(target, loaded);
				}
			}
		});
	}

	/** As {@link #fetch(String, Target)}, setting the task's bitmap and then running it. */
	protected void fetch(String url, final e task) {
		fetch(url, new Target() {
			@Override
			public void deliver(Bitmap bitmap) {
				task.b = bitmap;
				task.a();
			}
		});
	}

	private void post(final Target target, final Bitmap bitmap) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				target.deliver(bitmap);
			}
		});
	}

	/** The cached bitmap, or null. A bitmap that a caller has recycled is dropped. */
	private static Bitmap cached(String url) {
		Bitmap bitmap = CACHE.get(url);
		if (bitmap != null && bitmap.isRecycled()) {
			CACHE.remove(url);
			bitmap = null;
		}
		return bitmap;
	}

	private static Bitmap download(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					bytes.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			byte[] data = bytes.toByteArray();
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
