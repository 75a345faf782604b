/*
 * Wires InHospitalInfoActivity. Preferences and the DataHelper are set before the parent's
 * onCreate, and the layout is set after it. Each setContentView overload binds the title, the two
 * buttons and the back button, runs the DataHelper hook and calls initViews.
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

public final class InHospitalInfoActivity_ extends
		InHospitalInfoActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		initPrefs(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_inhos_info);
	}

	private void initPrefs(Bundle savedInstanceState) {
		this.prefs = new InfoFile_(this);
		// dataHelper is obtained through DataHelper_.getInstance_ with this activity, before any
		// view exists.
		this.dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews() {
		feeButton = ((TextView) this.findViewById(R.id.text_view_fee));
		titleView = ((TextView) this.findViewById(R.id.text_view_title));
		infoButton = ((TextView) this.findViewById(R.id.text_view_info));
		backButton = ((ImageButton) this.findViewById(R.id.btn_back));
		((DataHelper_) this.dataHelper).afterSetContentView_();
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
