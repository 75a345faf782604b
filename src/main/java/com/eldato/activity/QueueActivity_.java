/*
 * Fills the queue screen's annotated fields. The preference wrapper and data helper are made
 * before the parent's onCreate. Each setContentView overload binds the three views, prepares the
 * helper and runs initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class QueueActivity_
		extends QueueActivity
{
	private void initBeans(Bundle savedInstanceState)
	{
		this.prefs = new InfoFile_(this);
		this.dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews()
	{
		backButton = ((ImageButton) findViewById(R.id.backButton));
		// officeNameText is bound to the titleText id, so the office name shows in the header
		// title.
		officeNameText = ((TextView) findViewById(R.id.titleText));
		// The list is bound to the queueListView id.
		listView = ((PullDownListView) findViewById(R.id.queueListView));
		((DataHelper_) dataHelper).afterSetContentView_();
		// Runs last, because initViews reads preferences, uses every bound view and asks the
		// helper for data.
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_queue);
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
