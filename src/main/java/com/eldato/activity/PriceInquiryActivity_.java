/*
 * Fills the annotated fields of the price inquiry screen. onCreate gets the data helper before the
 * parent's onCreate runs, then sets the layout. Every setContentView overload rebinds all views
 * and then calls initViews. So initViews runs once per setContentView call, and the layout must
 * hold every id looked up here.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.view.PullDownListView;

public final class PriceInquiryActivity_
		extends PriceInquiryActivity
{
	private void initBeans(Bundle savedInstanceState)
	{
		// The helper comes from DataHelper_.getInstance_ before super.onCreate, so it is already
		// set when the views are bound.
		dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews()
	{
		titleText = ((TextView) findViewById(R.id.titleText));
		keywordInput = ((EditText) findViewById(R.id.keywordInput));
		queryButton = ((Button) findViewById(R.id.queryButton));
		// The list field is bound to the pullDownListView id, not an id named after the field.
		listView = ((PullDownListView) findViewById(R.id.pullDownListView));
		categoryText = ((TextView) findViewById(R.id.categoryText));
		backButton = ((ImageButton) findViewById(R.id.backButton));
		((DataHelper_) dataHelper).afterSetContentView_();
		// initViews runs last because it uses every bound view and the prepared data helper.
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		// This call starts bindViews and then initViews, so all view setup happens inside
		// onCreate.
		setContentView(R.layout.activity_price_inquiry);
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
