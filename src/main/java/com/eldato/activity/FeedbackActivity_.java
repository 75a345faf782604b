/*
 * Supplies the dataHelper field of FeedbackActivity and starts its setup. onCreate creates
 * dataHelper, calls super.onCreate and sets activity_feedback. Every setContentView overload then
 * calls bindViews, which looks up the text box and title and connects the back and submit buttons
 * to goBack and submitFeedback. It then calls afterSetContentView_ on dataHelper and runs
 * initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldato.data.DataHelper_;

public final class FeedbackActivity_ extends
		com.eldato.activity.FeedbackActivity {
	private void initBeans(Bundle savedInstanceState) {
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
		setContentView(R.layout.activity_feedback);
	}

	private void bindViews() {
		contentEdit = ((EditText) findViewById(R.id.et_content));
		titleView = ((TextView) findViewById(R.id.img_popup_get_filter));

		// Each listener is attached only if its button is in the layout, so a missing button does
		// not stop the screen from loading.
		View view = findViewById(R.id.ibtn_back);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					goBack();
				}
			});
		}

		view = findViewById(R.id.btn_submit_feedback);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					submitFeedback();
				}
			});
		}
		((DataHelper_) dataHelper).afterSetContentView_();
		initViews();
	}
}
