/*
 * Settings screen with three checkboxes for push notification, sound and vibration, each backed by
 * a preference. On view setup each box takes its stored value. When no value is stored yet, the
 * box is checked and true is saved, so later reads find a value. The listeners are attached only
 * after these starting states are set, so those setChecked calls never reach the shared change
 * listener.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.InfoFile_;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_push_setting)
public class PushSettingActivity extends BaseActivity
{

	@ViewById
	TextView titleText;

	@ViewById
	ImageButton backButton;

	@ViewById
	CheckBox notificationCheck;

	@ViewById
	CheckBox soundCheck;

	@ViewById
	CheckBox vibrateCheck;

	@Pref
	InfoFile_ prefs;

	private CompoundButton.OnCheckedChangeListener checkListener = new PushSwitchListener(this);

	@AfterViews
	void initViews()
	{
		titleText.setText("推送设置");
		backButton.setVisibility(View.VISIBLE);
		// exists() separates a missing key from a stored false: a stored false stays unchecked,
		// and only a missing key falls back to true.
		if (prefs.pushSettingsNotificationEnabled().exists())
		{
			notificationCheck.setChecked(prefs.pushSettingsNotificationEnabled().get());
		}
		else
		{
			notificationCheck.setChecked(true);
			// The default is written back at once, so the next visit takes the stored branch.
			prefs.edit().pushSettingsNotificationEnabled().put(true).apply();
		}
		if (prefs.pushSettingsSoundEnabled().exists())
		{
			soundCheck.setChecked(prefs.pushSettingsSoundEnabled().get());
		}
		else
		{
			soundCheck.setChecked(true);
			prefs.edit().pushSettingsSoundEnabled().put(true).apply();
		}
		if (prefs.pushSettingsVibrateEnabled().exists())
		{
			vibrateCheck.setChecked(prefs.pushSettingsVibrateEnabled().get());
		}
		else
		{
			vibrateCheck.setChecked(true);
			prefs.edit().pushSettingsVibrateEnabled().put(true).apply();
		}

		// One listener handles all three boxes, so it must tell them apart by the button it
		// receives.
		notificationCheck.setOnCheckedChangeListener(checkListener);
		soundCheck.setOnCheckedChangeListener(checkListener);
		vibrateCheck.setOnCheckedChangeListener(checkListener);
	}

	/**
	 * Closes the screen; the subclass binds it to the back button's clicks.
	 */
	@Click
	void onBackClick()
	{
		finish();
	}
}
