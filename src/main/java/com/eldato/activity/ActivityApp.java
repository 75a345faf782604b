/*
 * Application class that, in onCreate, stores itself as the static instance, creates the shared
 * preferences file, and sets up the crash handler and the Frontia library. It keeps a list of
 * registered activities so they can be finished in bulk. It caches the login state as "1", "0" or
 * empty, and reads preferences when the cache is empty.
 */
package com.eldato.activity;

import android.app.Activity;
import android.app.Application;

import com.baidu.frontia.FrontiaApplication;
import com.eldato.crash.CrashHandler;
import com.eldato.data.InfoFile_;
import com.eldato.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityApp extends Application {
	
	private List<Activity> activities = new ArrayList<Activity>();
	private static ActivityApp instance;
	private static String loginFlag = "";
	public static InfoFile_ infoFile;
	public static boolean isForeground;

	public static ActivityApp getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void setLogined(boolean isLogined) {
		loginFlag = isLogined ? "1" : "0";
		infoFile.edit().isLogined().put(isLogined).apply();
	}

	/**
	 * Finishes every registered activity whose class differs from act and returns whether one has
	 * exactly act's class; a subclass does not count as a match.
	 */
	public boolean hasActivity(Class<? extends Activity> act) {
		boolean hasFlag = false;
		for (Activity activity : activities) {
			Class<? extends Activity> class_ = activity.getClass();
			if (class_ == act) {
				hasFlag = true;
			} else {
				activity.finish();
			}
		}
		return hasFlag;
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public boolean isLogined2() {
		boolean flag = false;
		// An empty cache means the flag has not been read yet, so it is loaded from preferences
		// once and then cached.
		if (!StringUtils.isEmpty(loginFlag)) {
			flag = loginFlag.equals("1");
		} else {
			flag = infoFile.isLogined().get();
			loginFlag = flag ? "1" : "0";
		}
		return flag;
	}

	public void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		infoFile = new InfoFile_(instance);

		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
		
		FrontiaApplication.initFrontiaApplication(this);
	}
}
