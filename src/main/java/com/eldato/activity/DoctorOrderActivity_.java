package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownExpandableListView;

/**
 * Subclass that creates the beans and binds the views for DoctorOrderActivity.
 */
public final class DoctorOrderActivity_ extends
		com.eldato.activity.DoctorOrderActivity {
	private void initBeans(Bundle savedInstanceState) {
		prefs = new InfoFile_(this);
		dataHelper = DataHelper_.getInstance_(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view,
			ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		bindViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Beans are created before super.onCreate, so they exist before the layout is set and
		// initViews uses dataHelper.
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(2130903055);
	}

	private void bindViews() {
		// Views must be bound before initViews runs, because it uses them without null checks.
		dateView = ((TextView) findViewById(2131099709));
		backButton = ((ImageButton) findViewById(2131099704));
		nameView = ((TextView) findViewById(2131099738));
		listView = ((PullDownExpandableListView) findViewById(2131099695));
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}
}
