/*
 * Fills the push settings screen's annotated fields. The preference wrapper is created before the
 * parent's onCreate. Each setContentView overload binds the title, back button and three
 * checkboxes, attaches the back-button click listener, and then runs initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.InfoFile_;

public final class PushSettingActivity_
		extends PushSettingActivity
{
	private void initBeans(Bundle savedInstanceState)
	{
		// A new InfoFile_ wrapper is built for this activity before any view setup reads
		// preferences.
		this.prefs = new InfoFile_(this);
	}

	private void bindViews()
	{
		notificationCheck = ((CheckBox) findViewById(R.id.notificationCheck));
		titleText = ((TextView) findViewById(R.id.titleText));
		vibrateCheck = ((CheckBox) findViewById(R.id.vibrateCheck));
		backButton = ((ImageButton) findViewById(R.id.backButton));
		soundCheck = ((CheckBox) findViewById(R.id.soundCheck));
		{
			View view = findViewById(R.id.backButton);
			// The click listener is attached only when the layout has a view with the backButton
			// id.
			if (view != null)
			{
				view.setOnClickListener(new PushSettingClickListener(this));
			}
		}
		// Runs last, because initViews reads the preferences and every bound checkbox.
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_setting);
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		bindViews();
	}
}
