/*
 * Base for the app's activities: each one registers itself with the shared ActivityApp in onCreate
 * and removes itself in onDestroy, and can show toasts or open screens that need a login.
 * Login-gated navigation remembers the target class and opens the login screen with request code
 * 100. onActivityResult then opens the target once a successful login result comes back.
 */
package com.eldato.activity;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.eldato.data.Constants;

public abstract class BaseActivity extends Activity {
	/**
	 * Target remembered while the login screen is open; it is kept per instance, so only the
	 * activity that started the login forwards to it.
	 */
	private Class<? extends Activity> loginTargetClass;

	protected BaseActivity activity;
	/**
	 * Static and set once from the application context by the first activity created, then shared
	 * by every subclass.
	 */
	protected static ActivityApp app;

	/**
	 * With no argument, both toast methods show a default network message; only the first argument
	 * is used.
	 */
	public void showLongToast(String... msg) {
		if (msg == null || msg.length == 0)
			Toast.makeText(activity, "网络不给力!", Toast.LENGTH_LONG).show();
		else
			Toast.makeText(activity, msg[0], Toast.LENGTH_LONG).show();
	}

	public void showShortToast(String... msg) {
		if (msg == null || msg.length == 0)
			Toast.makeText(activity, "网络不给力!", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, msg[0], Toast.LENGTH_SHORT).show();
	}

	// Shows the login screen first when nobody is logged in; the target is opened after a successful login
	protected void startActivityWithLogin(Class<? extends Activity> activity,
			Intent intent) {
		if (!app.isLogined2()) {
			loginTargetClass = activity;
			intent.setClass(this.activity, UserLoginActivity_.class);
			startActivityForResult(intent, 100);
		} else {
			// Opening the class that is already running does nothing.
			if (activity != getClass()) {
				intent.setClass(this.activity, activity);
				startActivity(intent);
			}
		}
	}

	protected void navigateWithLogin(Class<? extends Activity> activity) {
		if (!app.isLogined2()) {
			Intent intent = new Intent();
			loginTargetClass = activity;
			intent.setClass(this.activity, UserLoginActivity_.class);
			startActivityForResult(intent, 100);
		} else {
			if (activity != getClass()) {
				Intent intent = new Intent();
				intent.setClass(this.activity, activity);
				startActivity(intent);
			}
		}
	}

	protected void redirectToMainIfDenied(Class<? extends Activity> activity) {
		if (!app.hasActivity(activity)) {
			startActivity(new Intent(this.activity, MainActivity_.class));
		}
	}

	protected void registerActivity() {
		app.addActivity(this);
	}

	protected void releaseSession() {
		app.finishAll();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the login screen's returned intent on to the saved target, so its extras reach
		// the target; nothing happens unless loginResult is true.
		if (requestCode == 100 && resultCode == RESULT_OK
				&& data.getBooleanExtra("loginResult", false)) {
			if ((null != loginTargetClass) && (getClass() != loginTargetClass)) {
				startActivity(data.setClass(activity, loginTargetClass));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (app == null) {
			app = (ActivityApp) getApplicationContext();
		}

		registerActivity();
		// Until this line activity is null, so the toast helpers only work once onCreate has run.
		activity = this;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.removeActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 删除已下载的最新版本的应用程序。
	 */
	public void deleteOldApk() {
		// For version name "2.1" this targets eldato/downLoad/eldato2.1.apk. It runs only while
		// external storage is mounted, and the delete result is ignored.
		String lastVersion;
		lastVersion = Constants.LOCAL_VERSION_CODE;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/eldato/downLoad", "eldato" + lastVersion + ".apk");
			if (file.exists()) {
				file.delete();
			}
		}
	}
}
