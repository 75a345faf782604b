package com.renledex;

/**
 * Stand-in for a zoomable-image library's attacher type (obfuscated name com.renledex.a).
 */
public interface a {

	void setListener(f listener);

	/** Detaches from the ImageView. */
	void a();
}
