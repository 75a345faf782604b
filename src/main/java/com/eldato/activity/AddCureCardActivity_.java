/*
 * Concrete form of AddCureCardActivity that the app starts: it fills the injected fields and runs
 * initViews once a layout is set.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class AddCureCardActivity_ extends AddCureCardActivity {
	/**
	 * Runs before super.onCreate because requestWindowFeature must be called before any content is
	 * set.
	 */
	private void initServices(Bundle savedInstanceState) {
		infoPrefs = new InfoFile_(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.titleView);
		cardNumberInput = (EditText) findViewById(R.id.cardNumberInput);
		backButton = (ImageButton) findViewById(R.id.backButton);
		confirmCardInput = (EditText) findViewById(R.id.confirmCardInput);
		patientView = (TextView) findViewById(R.id.patientView);
		// submitButton is looked up by R.id.cardSubmitButton, not by an id matching its field
		// name.
		submitButton = (Button) findViewById(R.id.cardSubmitButton);
		hospitalView = (TextView) findViewById(R.id.hospitalView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_curecard);
	}

	/**
	 * All three overloads follow the same order: find views, notify dataHelper, then initViews,
	 * which relies on the views already being bound.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindViews();
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		bindViews();
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}
}
