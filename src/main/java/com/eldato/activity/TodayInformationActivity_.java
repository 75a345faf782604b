/*
 * Builds the screen for TodayInformationActivity: it creates the preference file and dataHelper,
 * turns off the title bar, sets the layout, then looks up every view field by id and runs
 * initViews. The order matters because initViews reads infoFile and calls dataHelper, so both are
 * assigned in initComponents before super.onCreate and before any content is set. Each
 * setContentView overload rebinds all views and runs initViews again, so a second call repeats the
 * listener setup and the summary request.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class TodayInformationActivity_ extends TodayInformationActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initComponents(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_info);
	}

	/**
	 * 初始化属性字段
	 */
	private void initComponents(Bundle savedInstanceState$) {
		this.infoFile = new InfoFile_(this);
		// The no-title feature has to be requested before any content is added to the window,
		// which is why it comes ahead of setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dataHelper = DataHelper_.getInstance_(this);
	}

	/**
	 * 从资源或缓存中返回组件句柄
	 */
	private void bindViews() {
		// Every field that initViews reads must be assigned here first; a layout without one of
		// these ids leaves that field null.
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		sectionTwoArrow = (ImageView) findViewById(R.id.arrows_section_two);
		usernameText = (TextView) findViewById(R.id.text_username);
		sectionFourArrow = (ImageView) findViewById(R.id.arrows_section_four);
		listSectionTwo = (ListView) findViewById(R.id.list_section_two);
		menuButton = (ImageButton) findViewById(R.id.btn_menu);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		listSectionFour = (ListView) findViewById(R.id.list_section_four);
		cureCardText = (TextView) findViewById(R.id.text_cure_card);
		avatarImage = (ImageView) findViewById(R.id.img_avatar);
		sectionThreeTitle = (TextView) findViewById(R.id.section_three_title);
		sectionFiveLayout = (LinearLayout) findViewById(R.id.section_five_layout);
		sectionFiveTitle = (TextView) findViewById(R.id.section_five_title);
		familyNameText = (TextView) findViewById(R.id.text_family_name);
		sectionThreeArrow = (ImageView) findViewById(R.id.arrows_section_three);
		listSectionThree = (ListView) findViewById(R.id.list_section_three);
		registerButton = (Button) findViewById(R.id.btn_change_register);
		sectionFourLayout = (LinearLayout) findViewById(R.id.section_four_layout);
		listSectionOne = (ListView) findViewById(R.id.list_section_one);
		detailsButton = (Button) findViewById(R.id.btn_details);
		sectionFourTitle = (TextView) findViewById(R.id.section_four_title);
		sectionTwoTitle = (TextView) findViewById(R.id.section_two_title);
		listSectionFive = (ListView) findViewById(R.id.list_section_five);
		sectionOneArrow = (ImageView) findViewById(R.id.arrows_section_one);
		sectionOneTitle = (TextView) findViewById(R.id.section_one_title);
		hospitalNameText = (TextView) findViewById(R.id.text_hospital);
		sectionOneLayout = (LinearLayout) findViewById(R.id.section_one_layout);
		sectionTwoLayout = (LinearLayout) findViewById(R.id.section_two_layout);
		sectionFiveArrow = (ImageView) findViewById(R.id.arrows_section_five);
		sectionThreeLayout = (LinearLayout) findViewById(R.id.section_three_layout);
		((DataHelper_) dataHelper).afterSetContentView_();
		// dataHelper is told the content view exists before initViews uses it to request the
		// summary.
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
