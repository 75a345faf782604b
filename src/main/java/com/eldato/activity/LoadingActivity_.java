/*
 * Subclass that wires up LoadingActivity. onCreate fills prefs and dataHelper and requests the
 * window feature before super.onCreate, and each setContentView overload then lets dataHelper
 * finish its own setup and calls startUp.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class LoadingActivity_ extends LoadingActivity {
	private void injectFields(Bundle bundle_) {
		this.prefs = new InfoFile_(this);
		// Window features must be requested before any content is set, so this runs before
		// setContentView in onCreate.
		requestWindowFeature(1);
		this.dataHelper = DataHelper_.getInstance_(this);
	}

	private void afterSetContentView() {
		((DataHelper_) this.dataHelper).afterSetContentView_();
		startUp();
	}

	@Override
	public void onCreate(Bundle bundle) {
		injectFields(bundle);
		super.onCreate(bundle);
		setContentView(R.layout.activity_loading);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		afterSetContentView();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		afterSetContentView();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		afterSetContentView();
	}
}
