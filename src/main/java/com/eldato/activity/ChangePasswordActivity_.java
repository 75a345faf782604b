/*
 * Subclass that fills ChangePasswordActivity's annotated fields. onCreate creates the preferences
 * and DataHelper before the superclass runs, then sets the layout. Each setContentView overload
 * binds the views by id and calls initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class ChangePasswordActivity_ extends ChangePasswordActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The beans must exist before super.onCreate, because onResume later relies on dataHelper.
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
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

	private void initBeans(Bundle savedInstanceState) {
		prefs = new InfoFile_(this);

		dataHelper = DataHelper_.getInstance_(this);

	}

	/**
	 * The field names do not follow the ids. submitButton is bound to btn_register, and the three
	 * password fields to et_old, et_new and et_confirm. A layout change has to keep these ids.
	 */
	private void bindViews() {
		titleView = ((TextView) findViewById(R.id.tv_title));
		confirmPasswordEdit = ((EditText) findViewById(R.id.et_confirm));
		oldPasswordEdit = ((EditText) findViewById(R.id.et_old));
		newPasswordEdit = ((EditText) findViewById(R.id.et_new));
		backButton = ((ImageButton) findViewById(R.id.ibtn_back));
		submitButton = ((Button) findViewById(R.id.btn_register));

		((DataHelper_) dataHelper).afterSetContentView_();
		// initViews only sets the title and click listeners, so it needs every view above to be
		// bound first.
		initViews();
	}

}
