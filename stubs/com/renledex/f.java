package com.renledex;

import android.view.View;

/**
 * Stand-in for a zoomable-image library's tap listener (obfuscated name com.renledex.f).
 */
public interface f {

	/** A single tap at (x, y) in the view's coordinates. */
	void onTap(View view, float x, float y);
}
