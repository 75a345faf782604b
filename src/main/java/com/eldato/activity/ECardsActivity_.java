package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.InfoFile_;

/**
 * Subclass that creates prefs and binds the views for ECardsActivity.
 */
public final class ECardsActivity_ extends
		com.eldato.activity.ECardsActivity {
	private void initBeans(Bundle savedInstanceState) {
		prefs = new InfoFile_(this);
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
		// prefs must exist before initViews reads the card and hospital values.
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(2130903057);
	}

	private void bindViews() {
		qrImageView = ((ImageView) findViewById(2131099958));
		nameView = ((TextView) findViewById(2131099723));
		hospitalView = ((TextView) findViewById(2131099726));

		// The back click is wired only if the layout has this view.
		View view = findViewById(2131100018);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					goBack();
				}
			});
		}
		// initViews runs last, after all the views it uses are assigned.
		initViews();
	}
}
