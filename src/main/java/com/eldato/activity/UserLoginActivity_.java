/*
 * Wires UserLoginActivity by hand. onCreate creates the preference file and dataHelper before
 * super.onCreate, then setting the layout binds the inputs, buttons, checkbox and link by id.
 * After binding, dataHelper is told the content exists and initViews runs, so initViews sees every
 * field assigned. Each setContentView overload repeats this.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class UserLoginActivity_ extends UserLoginActivity {

	/**
	 * 初始化属性字段
	 */
	private void initComponents(Bundle savedInstanceState) {
		this.infoFile = new InfoFile_(this);
		dataHelper = DataHelper_.getInstance_(this);
	}

	/**
	 * 从资源或缓存中返回组件句柄
	 */
	private void bindViews() {
		// titleText uses the header's hospital text view id.
		titleText = (TextView) findViewById(R.id.text_hospital);
		passwordInput = (EditText) findViewById(R.id.input_password);
		forgotPasswordButton = (Button) findViewById(R.id.btn_forgot_password);
		autoLoginCheck = (CheckBox) findViewById(R.id.check_auto_login);
		loginButton = (Button) findViewById(R.id.btn_login);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		usernameInput = (EditText) findViewById(R.id.input_username);
		registerLink = (TextView) findViewById(R.id.link_register);
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initComponents(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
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
