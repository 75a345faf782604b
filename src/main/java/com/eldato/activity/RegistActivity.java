/*
 * initViews wires the back button, builds a loading dialog, titles the screen and asks dataHelper
 * for one type list. addTypeButtons then turns a list into one button per type, each tagged with
 * its TypeInfo. onResume routes dataHelper's callbacks to a RegistHandler, which is given this
 * activity.
 */
package com.eldato.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.TypeInfo;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

/**
 * 选择挂号、预约或排队的类型。mainType 决定取哪种类型列表（1 预约，2 挂号，3 排队），
 * 每个类型一个按钮，由 RegistTypeClickListener 打开对应的页面。
 */
@EActivity(R.layout.activity_regist)
public class RegistActivity extends BaseActivity {

	@ViewById(R.id.title_back)
	Button backButton;

	@ViewById
	TextView nameView, titleView;

	@ViewById
	LinearLayout typeLayout;

	@Bean
	DataHelper dataHelper;

	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;

	View.OnClickListener clickListener = new RegistClickListener(this);

	View.OnClickListener typeClickListener = new RegistTypeClickListener(this);

	Handler handler = new RegistHandler(this);

	@AfterViews
	void initViews() {
		backButton.setOnClickListener(clickListener);
		loadingDialog = new LoadingDialog(activity, null, true);
		// 按主类型获取类型列表，三种回复都由 RegistHandler 处理
		switch (prefs.mainType().get()) {
		// A mainType other than 1, 2 or 3 matches no case, so the title keeps its layout text and
		// no list is requested.
		case 1:
			nameView.setText("门诊预约");
			dataHelper.getOrderTypeInfo();
			break;
		case 2:
			nameView.setText("门诊挂号");
			dataHelper.getRegistTypeInfo();
			break;
		case 3:
			nameView.setText("门诊排队");
			dataHelper.getQueueTypeInfo();
			break;
		}
	}

	/** 每个类型一个按钮，按钮的 tag 是该 TypeInfo */
	void addTypeButtons(List<TypeInfo> typeInfos) {
		// Clearing first makes a repeated call replace the buttons instead of appending to them;
		// an empty list leaves the layout empty.
		typeLayout.removeAllViews();
		for (TypeInfo typeInfo : typeInfos) {
			// Inflating against typeLayout with attach false still applies typeLayout's layout
			// params; addView below does the attaching.
			Button button = (Button) LayoutInflater.from(activity).inflate(R.layout.item_regist_button, typeLayout, false);
			button.setText(typeInfo.getDispalyName());
			button.setTag(typeInfo);
			button.setOnClickListener(typeClickListener);
			typeLayout.addView(button);
		}
	}

	@Override
	protected void onResume() {
		dataHelper.setCallbackHandler(handler);
		super.onResume();
	}
}
