package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the Baidu push SDK's PushManager. There is no push service here: starting it does
 * nothing, so no device binding is ever reported.
 */
public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
	}
}
