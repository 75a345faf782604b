package com.baidu.frontia;

import android.content.Context;

/**
 * Stand-in for the Baidu Frontia SDK's start-up hook. There is no cloud service here, so the
 * set-up does nothing.
 */
public class FrontiaApplication {

	public static void initFrontiaApplication(Context context) {
	}
}
