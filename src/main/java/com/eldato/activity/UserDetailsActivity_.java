/*
 * Wires UserDetailsActivity by hand. The preference file is created before super.onCreate, then
 * setting the layout binds the text views and back button by id and runs initViews, which reads
 * the preferences. Every setContentView overload repeats that binding and runs initViews again.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.InfoFile_;

public final class UserDetailsActivity_ extends UserDetailsActivity {

	/**
	 * 初始化属性字段
	 */
	private void initComponents(Bundle savedInstanceState) {
		this.infoFile = new InfoFile_(this);
	}

	/**
	 * 从资源或缓存中返回组件句柄
	 */
	private void bindViews() {
		idCardText = (TextView) findViewById(R.id.id_card);
		nameText = (TextView) findViewById(R.id.text_username);
		realNameText = (TextView) findViewById(R.id.real_name);
		// phoneText is bound to the view with the cure-card id, so the phone number appears in
		// that slot of the layout.
		phoneText = (TextView) findViewById(R.id.text_cure_card);
		ageText = (TextView) findViewById(R.id.age);
		sexText = (TextView) findViewById(R.id.sex);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		titleText = (TextView) findViewById(R.id.text_hospital);

		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initComponents(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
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
