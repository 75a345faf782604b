package com.baidu.frontia.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Baidu Frontia SDK's share panel. There is no social network service here:
 * show() shares nothing and reports a cancelled share to the listener, on the main thread.
 */
public class FrontiaSocialShare {

	/** The colour scheme of the share panel. */
	public enum FrontiaTheme {
		NIGHT
	}

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void show(View parent, FrontiaSocialShareContent content, FrontiaTheme theme,
			final FrontiaSocialShareListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onCancel();
			}
		});
	}
}
