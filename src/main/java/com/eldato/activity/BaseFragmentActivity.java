/*
 * Counterpart of BaseActivity for FragmentActivity screens: it registers with the shared
 * ActivityApp on create and removes itself on destroy, keeping its own static app reference.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
	protected BaseFragmentActivity activityRef;
	protected static ActivityApp app;

	protected void registerActivity() {
		app.addActivity(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (app == null) {
			app = (ActivityApp) getApplicationContext();
		}

		registerActivity();
		activityRef = this;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.removeActivity(this);
	}
}
