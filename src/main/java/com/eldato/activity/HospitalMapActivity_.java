/*
 * Wires HospitalMapActivity. The layout is set after the parent's onCreate, and every
 * setContentView overload binds imageView and then calls initViews, which starts the image load.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class HospitalMapActivity_ extends HospitalMapActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		initPrefs(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hospital_map);
	}

	/**
	 * Empty because this screen has no preferences or beans to set before onCreate.
	 */
	private void initPrefs(Bundle savedInstanceState) {
	}

	private void bindViews() {
		imageView = ((ImageView) this.findViewById(R.id.image_view_map));
		// imageView must be bound first because initViews starts the load right away.
		initViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		bindViews();
	}
}
