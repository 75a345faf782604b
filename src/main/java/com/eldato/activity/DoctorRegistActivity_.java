/*
 * Fills the injected fields of DoctorRegistActivity and starts its setup. onCreate creates both
 * preference handles and dataHelper, calls super.onCreate and sets activity_doctor_regist. Every
 * setContentView overload then runs bindViews, which looks up the views, calls
 * afterSetContentView_ on dataHelper and calls initViews. So replacing the content view runs the
 * setup again.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownExpandableListView;

public final class DoctorRegistActivity_ extends
		com.eldato.activity.DoctorRegistActivity {
	private void initBeans(Bundle savedInstanceState) {
		prefs = new InfoFile_(this);
		// Its own InfoFile_ instance, separate from the one assigned to prefs.
		registPrefs = new InfoFile_(this);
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
		setContentView(R.layout.activity_doctor_regist);
	}

	private void bindViews() {
		backButton = ((ImageButton) findViewById(R.id.ibtn_back));
		nameView = ((TextView) findViewById(R.id.img_popup_get_filter));
		listView = ((PullDownExpandableListView) findViewById(R.id.lv_doctor_regist));
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}
}
