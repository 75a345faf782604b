/*
 * Supplies the prefs field of ECardsActivity and starts its setup. onCreate creates prefs, calls
 * super.onCreate and sets activity_ecards. Every setContentView overload then calls bindViews,
 * which looks up the three views, connects the back button to goBack and runs initViews. No
 * DataHelper is involved on this screen.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.InfoFile_;

public final class ECardsActivity_ extends
		com.eldato.activity.ECardsActivity {
	/**
	 * prefs must exist before setContentView, because initViews reads it at once.
	 */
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
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ecards);
	}

	private void bindViews() {
		qrImageView = ((ImageView) findViewById(R.id.iv_qr_code));
		nameView = ((TextView) findViewById(R.id.tv_card_owner));
		hospitalView = ((TextView) findViewById(R.id.tv_hospital_name));

		// The listener is added only when the back button is in the layout, so a layout without it
		// still loads.
		View view = findViewById(R.id.btn_ecards_back);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					goBack();
				}
			});
		}
		initViews();
	}
}
