/*
 * Supplies the injected fields of DoctorQueueActivity: onCreate builds prefs and dataHelper, calls
 * super.onCreate and sets the activity_doctor_order layout. Each setContentView overload then runs
 * bindViews, which assigns the views, tells dataHelper the content is set and calls initViews.
 * Because every overload does this, replacing the content view runs the setup again.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class DoctorQueueActivity_ extends
		com.eldato.activity.DoctorQueueActivity {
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
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_order);
	}

	private void bindViews() {
		// nameView is taken from the img_popup_get_filter id of the shared layout.
		nameView = ((TextView) findViewById(R.id.img_popup_get_filter));
		backButton = ((ImageButton) findViewById(R.id.ibtn_back));
		listView = ((ExpandableListView) findViewById(R.id.lv_doctor_order));
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}
}
