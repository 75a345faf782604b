/*
 * Subclass that fills CardListActivity's annotated fields and starts it. onCreate creates the
 * preferences and DataHelper, calls the superclass, then sets the layout. Each setContentView
 * overload then binds every view field by id and calls initViews. As a result, initViews runs once
 * per setContentView call and only after all view fields are assigned.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownExpandableListView;

public final class CardListActivity_ extends CardListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The beans are created before super.onCreate, so prefs and dataHelper already exist while
		// the base activity initialises.
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_list);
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
		prefs = new InfoFile_(this);

		dataHelper = DataHelper_.getInstance_(this);

	}

	/**
	 * The field names differ from the layout ids, for example backButton is bound to ibtn_back and
	 * cardListView to lv_listView. Renaming an id in the layout means changing it here too.
	 */
	private void bindViews() {
		backButton = ((ImageButton) findViewById(R.id.ibtn_back));
		addButton = ((Button) findViewById(R.id.btn_right));
		cardListView = ((PullDownExpandableListView) findViewById(R.id.lv_listView));
		titleView = ((TextView) findViewById(R.id.tv_title));

		((DataHelper_) dataHelper).afterSetContentView_();
		// The DataHelper is notified that the content view is set before initViews runs. initViews
		// uses the DataHelper right away through loadCardList.
		initViews();
	}

}
