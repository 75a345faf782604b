/*
 * Subclass that fills ChooseOrderDateActivity's annotated fields. onCreate creates the preferences
 * and DataHelper before the superclass runs, then sets the layout. Each setContentView overload
 * binds the views, attaches the item-click listener and calls initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class ChooseOrderDateActivity_ extends ChooseOrderDateActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_order_date);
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

	private void initBeans(Bundle savedInstanceState) {
		// prefs must exist before initViews, which reads the office, doctor and orderCid values
		// from it.
		prefs = new InfoFile_(this);

		dataHelper = DataHelper_.getInstance_(this);

	}

	/**
	 * Fields are bound to ids with other names, such as dateListView to lv_orderDate and
	 * selectedText to tv_selectText.
	 */
	private void bindViews() {
		dateListView = ((PullDownListView) findViewById(R.id.lv_orderDate));
		backButton = ((ImageButton) findViewById(R.id.ibtn_back));
		titleView = ((TextView) findViewById(R.id.tv_title));
		selectedText = ((TextView) findViewById(R.id.tv_selectText));

		{
			// The @ItemClick method selectSchedule is reached through this listener on
			// lv_orderDate. The null check means a layout without that id simply has no date
			// selection.
			AdapterView view = (AdapterView) findViewById(R.id.lv_orderDate);
			if (view != null) {
				view.setOnItemClickListener(new ChooseOrderDateItemClickListener(
						this));
			}
		}
		((DataHelper_) dataHelper).afterSetContentView_();
		// initViews calls loadOrderDates at its end, so the DataHelper is notified first.
		initViews();
	}

}
