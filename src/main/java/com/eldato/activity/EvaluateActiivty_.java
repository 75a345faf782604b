package com.eldato.activity;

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

/**
 * Subclass that creates the beans and binds the views for EvaluateActiivty.
 */
public final class EvaluateActiivty_ extends
		com.eldato.activity.EvaluateActiivty {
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
		// Beans are created before super.onCreate, so dataHelper exists when the views are bound.
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(2130903180);
	}

	private void bindViews() {
		// Every view used by initViews and onResume must be assigned here first. initViews only
		// wires the back and submit buttons.
		contentEdit = ((EditText) findViewById(2131100028));
		ratingThree = ((RatingBar) findViewById(2131099856));
		backButton = ((ImageButton) findViewById(2131099704));
		firstLabel = ((TextView) findViewById(2131099763));
		thirdLabel = ((TextView) findViewById(2131099765));
		submitButton = ((Button) findViewById(2131099879));
		ratingOne = ((RatingBar) findViewById(2131099854));
		secondLabel = ((TextView) findViewById(2131099764));
		ratingTwo = ((RatingBar) findViewById(2131099855));
		titleView = ((TextView) findViewById(2131099709));
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}
}
