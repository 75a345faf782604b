/*
 * Concrete form of AddPeopleActivity that the app starts: it injects the preferences and
 * dataHelper, binds every view field by id and then calls initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class AddPeopleActivity_ extends AddPeopleActivity {
	/**
	 * Called before super.onCreate so the no-title feature is requested before any content view
	 * exists, and so infoPrefs and dataHelper are ready for initViews.
	 */
	private void initServices(Bundle savedInstanceState) {
		infoPrefs = new InfoFile_(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		dataHelper = DataHelper_.getInstance_(this);
	}

	/**
	 * Looks up all 17 view fields; initViews reads and sets several of them, so this must run
	 * first.
	 */
	private void bindViews() {
		birthdayText = (TextView) findViewById(R.id.birthdayText);
		titleView = (TextView) findViewById(R.id.titleView);
		maleIcon = (ImageView) findViewById(R.id.maleIcon);
		relationButton = (Button) findViewById(R.id.relationButton);
		idCardInput = (EditText) findViewById(R.id.idCardInput);
		femaleIcon = (ImageView) findViewById(R.id.femaleIcon);
		relationText = (TextView) findViewById(R.id.relationText);
		maleOption = (LinearLayout) findViewById(R.id.maleOption);
		submitButton = (Button) findViewById(R.id.submitButton);
		phoneInput = (EditText) findViewById(R.id.phoneInput);
		nameInput = (EditText) findViewById(R.id.nameInput);
		maleText = (TextView) findViewById(R.id.maleText);
		backButton = (ImageButton) findViewById(R.id.backButton);
		idCardRow = (TableRow) findViewById(R.id.idCardRow);
		idCardCheck = (CheckBox) findViewById(R.id.idCardCheck);
		femaleText = (TextView) findViewById(R.id.femaleText);
		femaleOption = (LinearLayout) findViewById(R.id.femaleOption);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Setting the layout here triggers view binding and initViews through the overridden
		// setContentView.
		setContentView(R.layout.add_people_activity);
	}

	/**
	 * Each overload calls the parent first so findViewById can see the new layout, then binds
	 * views, notifies dataHelper and runs initViews. Calling setContentView again repeats all of
	 * it, including initViews.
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
