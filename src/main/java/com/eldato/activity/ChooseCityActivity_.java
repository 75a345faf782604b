/*
 * Subclass that fills ChooseCityActivity's annotated fields. onCreate creates the preferences and
 * DataHelper before the superclass runs, then sets the layout. Each setContentView overload binds
 * the views by id, attaches the item-click listener and calls initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class ChooseCityActivity_ extends ChooseCityActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_city);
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
		// prefs and dataHelper are created here, before super.onCreate, so initViews can use both.
		prefs = new InfoFile_(this);

		dataHelper = DataHelper_.getInstance_(this);

	}

	/**
	 * backButton and locationButton are both bound as ImageView, to ibtn_back and btn_right. A
	 * layout that uses other ids or view types for them breaks the casts or leaves the fields
	 * null.
	 */
	private void bindViews() {
		backButton = ((ImageView) findViewById(R.id.ibtn_back));
		cityListView = ((PullDownListView) findViewById(R.id.lv_city));
		locationText = ((TextView) findViewById(R.id.tv_currentCity));
		locationButton = ((ImageView) findViewById(R.id.btn_right));
		titleView = ((TextView) findViewById(R.id.tv_title));
		progressBar = ((ProgressBar) findViewById(R.id.pb_progress));
		headerLayout = ((LinearLayout) findViewById(R.id.ll_header));

		{
			// This listener is how taps reach the @ItemClick method selectCity. If lv_city is
			// missing from the layout, the null check skips it and no city can be picked.
			AdapterView view = (AdapterView) findViewById(R.id.lv_city);
			if (view != null) {
				view.setOnItemClickListener(new ChooseCityItemClickListener(
						this));
			}
		}
		((DataHelper_) dataHelper).afterSetContentView_();
		// The DataHelper is notified before initViews, which sends the city request straight away.
		initViews();
	}

}
