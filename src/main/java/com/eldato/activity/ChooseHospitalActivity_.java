/*
 * Subclass that fills ChooseHospitalActivity's annotated fields. onCreate requests a window
 * without a title and creates the preferences and DataHelper before the superclass runs, then sets
 * the layout. Each setContentView overload binds the views, attaches the item-click listener and
 * calls initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class ChooseHospitalActivity_ extends ChooseHospitalActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_hospital);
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
		// Must run before any content view is set, because Android rejects window feature requests
		// after content is added. That is why it is in initBeans rather than bindViews.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dataHelper = DataHelper_.getInstance_(this);

	}

	private void bindViews() {
		backButton = ((ImageButton) findViewById(R.id.ibtn_back));
		hospitalListView = ((PullDownListView) findViewById(R.id.lv_hospital));
		titleView = ((TextView) findViewById(R.id.tv_title));

		{
			// Taps on lv_hospital reach the @ItemClick method selectHospital through this
			// listener. If the id is missing, no hospital can be chosen.
			AdapterView view = (AdapterView) findViewById(R.id.lv_hospital);
			if (view != null) {
				view.setOnItemClickListener(new ChooseHospitalItemClickListener(
						this));
			}
		}
		((DataHelper_) dataHelper).afterSetContentView_();
		// initViews calls resetList, so the DataHelper has to be notified before it.
		initViews();
	}

}
