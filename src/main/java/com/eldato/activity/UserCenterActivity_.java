/*
 * Wires UserCenterActivity by hand. onCreate creates the preference file before super.onCreate,
 * then sets the layout. Each setContentView overload looks up the title, buttons and eight profile
 * items by id and runs initViews. Because setup hangs off setContentView, views are bound before
 * initViews reads them, and another setContentView call repeats the whole setup.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.InfoFile_;

public final class UserCenterActivity_ extends UserCenterActivity {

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
		// The ids decide which view backs each field; titleText uses the header's hospital text
		// view and homeButton the menu button slot.
		profileItemThree = (TextView) findViewById(R.id.tv_modify_password);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		profileItemOne = (TextView) findViewById(R.id.tv_user_details);
		profileItemSix = (TextView) findViewById(R.id.tv_feedback);
		titleText = (TextView) findViewById(R.id.text_hospital);
		profileItemEight = (TextView) findViewById(R.id.tv_logout);
		profileItemSeven = (TextView) findViewById(R.id.tv_about);
		profileItemFour = (TextView) findViewById(R.id.tv_binding_manage);
		profileItemTwo = (TextView) findViewById(R.id.tv_hospital_info);
		profileItemFive = (TextView) findViewById(R.id.tv_subscription);
		homeButton = (ImageButton) findViewById(R.id.btn_menu);

		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initComponents(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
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
