/*
 * Subclass that wires up MainActivity. onCreate creates prefs and dataHelper and requests the
 * window feature before super.onCreate, then sets the content view. Each setContentView overload
 * calls bindViews, which looks up every annotated view by id, lets dataHelper finish its setup and
 * then calls bindClickListeners, so listeners are attached only after all views are assigned.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class MainActivity_ extends MainActivity {
	private void injectFields(Bundle bundle_) {
		this.prefs = new InfoFile_(this);
		// Requested before super.onCreate and setContentView, since Android requires window
		// features to be set before content.
		requestWindowFeature(1);
		this.dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews() {
		priceView = (TextView) findViewById(R.id.priceView);
		visitNoticeView = (TextView) findViewById(R.id.visitNoticeView);
		menuLayout1 = (RelativeLayout) findViewById(R.id.menuLayout1);
		loginButton = (Button) findViewById(R.id.loginButton);
		// hospitalNameView is bound to the titleView id rather than an id of its own name, so the
		// layout must keep that id for the hospital name to appear.
		hospitalNameView = (TextView) findViewById(R.id.titleView);
		menuLayout2 = (RelativeLayout) findViewById(R.id.menuLayout2);
		menuLayout9 = (RelativeLayout) findViewById(R.id.menuLayout9);
		menuLayout8 = (RelativeLayout) findViewById(R.id.menuLayout8);
		menuButton3 = (Button) findViewById(R.id.menuButton3);
		menuLayout6 = (RelativeLayout) findViewById(R.id.menuLayout6);
		bannerImage = (ImageView) findViewById(R.id.bannerImage);
		cardNumberView = (TextView) findViewById(R.id.cardNumberView);
		menuLayout4 = (RelativeLayout) findViewById(R.id.menuLayout4);
		menuButton4 = (Button) findViewById(R.id.menuButton4);
		menuLayout3 = (RelativeLayout) findViewById(R.id.menuLayout3);
		bannerLayout = (LinearLayout) findViewById(R.id.bannerLayout);
		phoneView = (TextView) findViewById(R.id.phoneView);
		menuButton5 = (Button) findViewById(R.id.menuButton5);
		queueStatusView = (TextView) findViewById(R.id.queueStatusView);
		menuButton1 = (Button) findViewById(R.id.menuButton1);
		menuLayout7 = (RelativeLayout) findViewById(R.id.menuLayout7);
		menuButton2 = (Button) findViewById(R.id.menuButton2);
		appointmentView = (TextView) findViewById(R.id.appointmentView);
		reportView = (TextView) findViewById(R.id.reportView);
		patientNameView = (TextView) findViewById(R.id.patientNameView);
		menuLayout5 = (RelativeLayout) findViewById(R.id.menuLayout5);
		((DataHelper_) dataHelper).afterSetContentView_();
		// Must stay after the lookups above, because bindClickListeners dereferences every button
		// and layout and would fail on any that is still null.
		bindClickListeners();
	}

	@Override
	public void onCreate(Bundle bundle) {
		injectFields(bundle);
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);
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
}
