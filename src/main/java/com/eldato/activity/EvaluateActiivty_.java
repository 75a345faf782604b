/*
 * Supplies the injected fields of EvaluateActiivty and starts its setup. onCreate creates prefs
 * and dataHelper, calls super.onCreate and sets the view_want_evalute layout. Each setContentView
 * overload then runs bindViews, which looks up the title, three labels, three rating bars, text
 * box and buttons, calls afterSetContentView_ on dataHelper and calls initViews. The labels are
 * filled later, in the parent's onResume, which runs after onCreate.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class EvaluateActiivty_ extends
		com.eldato.activity.EvaluateActiivty {
	/**
	 * Beans are created before super.onCreate so that dataHelper is ready when bindViews runs.
	 */
	private void initBeans(Bundle savedInstanceState) {
		prefs = new InfoFile_(this);
		dataHelper = DataHelper_.getInstance_(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view,
			ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		bindViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_want_evalute);
	}

	private void bindViews() {
		contentEdit = ((EditText) findViewById(R.id.et_content));
		ratingThree = ((RatingBar) findViewById(R.id.rb_rating3));
		backButton = ((ImageButton) findViewById(R.id.ibtn_back));
		firstLabel = ((TextView) findViewById(R.id.tv_rating_label1));
		thirdLabel = ((TextView) findViewById(R.id.tv_rating_label3));
		submitButton = ((Button) findViewById(R.id.submit_button));
		ratingOne = ((RatingBar) findViewById(R.id.rb_rating1));
		secondLabel = ((TextView) findViewById(R.id.tv_rating_label2));
		ratingTwo = ((RatingBar) findViewById(R.id.rb_rating2));
		// The title text comes from the img_popup_get_filter id in this layout.
		titleView = ((TextView) findViewById(R.id.img_popup_get_filter));
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}
}
