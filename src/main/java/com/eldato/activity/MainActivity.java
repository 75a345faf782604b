/*
 * Home screen for the chosen hospital. bindClickListeners runs once the views are bound and sends
 * every menu control, the login button and the banner to one shared click listener, with an extra
 * touch listener on the second menu button. onResume refreshes everything from stored preferences
 * on each return: the hospital name, label overrides, login and patient card details, the
 * once-per-launch welcome toast and the queue-status tile. Back presses go through
 * exitOnBackPressed, which needs two presses before it releases the session.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.Timer;

@EActivity(R.layout.activity_main)
@NoTitle
public class MainActivity extends BaseActivity {
	@ViewById
	TextView hospitalNameView;
	@ViewById
	TextView queueStatusView;
	@ViewById
	TextView appointmentView;
	@ViewById
	TextView reportView;
	@ViewById
	TextView priceView;
	@ViewById
	RelativeLayout menuLayout1;
	@ViewById
	RelativeLayout menuLayout2;
	@ViewById
	RelativeLayout menuLayout3;
	@ViewById
	RelativeLayout menuLayout4;
	@ViewById
	RelativeLayout menuLayout5;
	@ViewById
	RelativeLayout menuLayout6;
	@ViewById
	RelativeLayout menuLayout7;
	@ViewById
	RelativeLayout menuLayout8;
	@ViewById
	RelativeLayout menuLayout9;
	@ViewById
	Button menuButton1;
	@ViewById
	Button menuButton2;
	@ViewById
	Button menuButton3;
	@ViewById
	Button menuButton4;
	@ViewById
	Button menuButton5;
	@ViewById
	Button loginButton;
	@ViewById
	TextView patientNameView;
	@ViewById
	TextView phoneView;
	@ViewById
	TextView cardNumberView;
	@ViewById
	TextView visitNoticeView;
	@ViewById
	LinearLayout bannerLayout;
	@ViewById
	ImageView bannerImage;
	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ prefs;

	/** 菜单操作监听事件 */
	private View.OnClickListener clickListener = new MainMenuClickListener(this);

	/** 菜单按钮触摸监听事件 */
	private View.OnTouchListener touchListener = new MainSwipeTouchListener(this);

	/** 未读信号 Handler */
	Handler msgHandler = new MainUnreadHandler(this);

	float startX;
	float startY;
	/** 是否需要退出提示(用于双击退出) */
	boolean exitPending;
	/** 为 false 时表示当前处于排队候诊状态 */
	boolean isQueued;

	/**
	 * 点击两次退出系统。
	 */
	private void exitOnBackPressed() {
		// The first press only sets exitPending and shows a hint; a second press while it is still
		// set marks the user logged out and releases the session.
		if (!exitPending) {
			exitPending = true;
			showShortToast("再按一次退出程序");
			// 在2000毫秒后未点击退出系统，则取消再按一次退出提示
			Timer timer = new Timer();
			// A new Timer is created for each first press; ClickCooldownTask receives this
			// activity and runs after 2000 ms on the timer's own thread, not the UI thread.
			timer.schedule(new ClickCooldownTask(this), 2000);
		} else {
			app.setLogined(false);
			releaseSession();
		}
	}

	/**
	 * 为各控件绑定监听事件。
	 */
	@AfterViews
	void bindClickListeners() {
		menuButton1.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		menuLayout1.setOnClickListener(clickListener);
		menuLayout2.setOnClickListener(clickListener);
		menuLayout3.setOnClickListener(clickListener);
		menuLayout4.setOnClickListener(clickListener);
		menuLayout5.setOnClickListener(clickListener);
		menuLayout6.setOnClickListener(clickListener);
		menuLayout7.setOnClickListener(clickListener);
		menuLayout8.setOnClickListener(clickListener);
		menuLayout9.setOnClickListener(clickListener);
		menuButton2.setOnClickListener(clickListener);
		// Only menuButton2 also gets the touch listener, in addition to its click listener.
		menuButton2.setOnTouchListener(touchListener);
		menuButton3.setOnClickListener(clickListener);
		menuButton4.setOnClickListener(clickListener);
		menuButton5.setOnClickListener(clickListener);
		bannerLayout.setOnClickListener(clickListener);
		bannerImage.setOnClickListener(clickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按两次返回键退出系统
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitOnBackPressed();
		}
		// Returns false for every key, back included, without calling super.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		hospitalNameView.setText(prefs.registHospitalName().get());

		// For registered hospital id 26949, three menu labels get other texts; the same id also
		// selects a different queue label further down.
		if (prefs.registHospitalId().get() == 26949) {
			appointmentView.setText("预约挂号");
			reportView.setText("检验报告");
			priceView.setText("物价查询");
		}

		// 如果已经登录
		if (app.isLogined2()) {
			dataHelper.setCallbackHandler(msgHandler);
			dataHelper.getNewMsgCount();

			loginButton.setText(R.string.change_card);
			// 如果当前就诊卡为空
			if (prefs.registCureCard().get().equals("")) {
				phoneView.setText("");
				patientNameView.setText("请点击切换选择就诊人及就诊卡！");
				cardNumberView.setText("");
			} else {
				phoneView.setText("手机号：" + prefs.registFamilyPhone().get());
				patientNameView.setText("就诊人："
						+ prefs.registFamilyName().get());
				cardNumberView.setText("就诊卡号："
						+ prefs.registCureCard().get());
			}
		} else {
			loginButton.setText("登录");
			visitNoticeView.setVisibility(View.GONE);
			phoneView.setText("");
			patientNameView.setText("当前尚未登录");
			cardNumberView.setText("");
		}

		// hospitalId holds visited ids as a comma-terminated list. From "" (LoadingActivity clears
		// it on each launch), split yields one empty token, so id 12 is not found, the toast shows
		// and "12," is stored. On the next resume, split gives ["12"] because trailing empty
		// tokens are dropped, and the toast is skipped.
		String allHospitalIds = prefs.hospitalId().get();
		// 保存该医院的信息
		int registHospitalId = prefs.registHospitalId().get();
		boolean exists = false;
		for (String hospitalId : allHospitalIds.split(",")) {
			if (String.valueOf(registHospitalId).equals(hospitalId)) {
				exists = true;
				break;
			}
		}
		if (!exists) {
			showLongToast("欢迎来到 " + prefs.registHospitalName().get() + " !");
			prefs.edit()
					.hospitalId()
					.put(allHospitalIds + registHospitalId + ",").apply();
		}

		// 更新排队候诊状态
		if (prefs.isRegist().get() == 0 && prefs.isQueue().get() == 1) {
			isQueued = false;
			queueStatusView.setText(R.string.item_2_q);
			queueStatusView
					.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.ic_main_2_q, 0, 0);
		} else {
			isQueued = true;
			if (prefs.registHospitalId().get() == 26949) {
				queueStatusView.setText(R.string.item_2_bj);
			} else {
				queueStatusView.setText(R.string.item_2);
			}
			queueStatusView.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.ic_main_2, 0, 0);
		}
	}
}
