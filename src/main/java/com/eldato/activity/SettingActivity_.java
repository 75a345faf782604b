/*
 * Final activity that creates prefs and dataHelper before SettingActivity's onCreate and then sets
 * the settings layout. Each setContentView overload calls afterSetContentView_, which binds the
 * seven views by id, runs the helper's post-layout step and then initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

/**
 * Subclass that creates prefs and dataHelper and binds the views of SettingActivity.
 */
public final class SettingActivity_ extends SettingActivity {

	private void init_(Bundle savedInstanceState) {
		prefs = new InfoFile_(this);
		dataHelper = DataHelper_.getInstance_(this);
	}

	private void afterSetContentView_() {
		// findViewById returns View, which matches these field types, so no casts are needed.
		leftIV = findViewById(R.id.leftIV);
		pushTV = findViewById(R.id.pushTV);
		feedbackTV = findViewById(R.id.feedbackTV);
		functionTV = findViewById(R.id.functionTV);
		aboutTV = findViewById(R.id.aboutTV);
		updateTV = findViewById(R.id.updateTV);
		shareTV = findViewById(R.id.shareTV);
		((DataHelper_) dataHelper).afterSetContentView_();
		// This comes last because initViews attaches listeners to all seven views.
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		afterSetContentView_();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		afterSetContentView_();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		afterSetContentView_();
	}
}
