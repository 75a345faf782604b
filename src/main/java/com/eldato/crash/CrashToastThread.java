/*
 * Shows the crash toast from a fresh thread that prepares its own Looper, which Toast needs, and
 * loops to keep that thread serving it.
 */
package com.eldato.crash;

import android.os.Looper;
import android.widget.Toast;

/**
 * 
 * 展示Toast的线程
 * 
 * 
 */
class CrashToastThread extends Thread {
	final CrashHandler crashHandler;

	CrashToastThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.context, "很抱歉，程序出现异常，正在处理...",
				Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
