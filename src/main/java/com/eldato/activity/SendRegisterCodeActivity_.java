/*
 * Final activity that creates dataHelper, runs the base onCreate and sets the send-code layout.
 * Every setContentView overload calls afterSetContentView_, which binds the three views, runs the
 * helper's post-layout step and then initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.eldato.R;
import com.eldato.data.DataHelper_;

/**
 * Subclass that creates dataHelper and binds the views of SendRegisterCodeActivity.
 */
public final class SendRegisterCodeActivity_ extends SendRegisterCodeActivity {

	private void init_(Bundle savedInstanceState) {
		dataHelper = DataHelper_.getInstance_(this);
	}

	private void afterSetContentView_() {
		// Field names differ from the layout ids: backButton reads title_back, phoneEdit reads
		// edit_phone and getCodeButton reads button_getcode.
		backButton = ((ImageButton) findViewById(R.id.title_back));
		phoneEdit = ((EditText) findViewById(R.id.edit_phone));
		getCodeButton = ((Button) findViewById(R.id.button_getcode));
		((DataHelper_) dataHelper).afterSetContentView_();
		// Runs after the binding so the listeners attach to bound buttons.
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_register_code);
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
