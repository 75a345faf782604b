package com.a.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loading library's load task (obfuscated name com.a.a.e): once the
 * loader has set the bitmap {@code b}, it runs {@link #a()} on the main thread.
 */
public abstract class e {

	/** The loaded bitmap. */
	protected Bitmap b;

	public e(b loader) {
	}

	public abstract void a();
}
