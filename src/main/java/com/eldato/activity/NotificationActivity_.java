/*
 * Subclass that wires up NotificationActivity. onCreate sets dataHelper before super.onCreate, and
 * each setContentView overload calls bindViews, which looks up the views, attaches the item-click
 * listener, lets dataHelper finish its setup and finally runs init.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.view.PullDownListView;

public final class NotificationActivity_ extends NotificationActivity {
	private void injectFields(Bundle bundle_) {
		dataHelper = DataHelper_.getInstance_(this);
	}

	private void bindViews() {
		listView = (PullDownListView) findViewById(R.id.listView);
		deleteButton = (ImageButton) findViewById(R.id.deleteButton);
		titleView = (TextView) findViewById(R.id.titleView);
		editButton = (ImageButton) findViewById(R.id.editButton);
		editBar = (LinearLayout) findViewById(R.id.editBar);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		selectCountView = (TextView) findViewById(R.id.selectCountView);

		// Looked up again as an AdapterView so the item-click listener can be attached;
		// NotificationItemClickListener receives this activity, and the null check skips it when
		// the layout has no such id.
		AdapterView<?> view = (AdapterView<?>) findViewById(R.id.listView);
		if (view != null) {
			view.setOnItemClickListener(new NotificationItemClickListener(
					this));
		}
		((DataHelper_) dataHelper).afterSetContentView_();
		// init comes last because it uses every view assigned above.
		init();
	}

	@Override
	public void onCreate(Bundle bundle) {
		injectFields(bundle);
		super.onCreate(bundle);
		setContentView(R.layout.activity_notification);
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
