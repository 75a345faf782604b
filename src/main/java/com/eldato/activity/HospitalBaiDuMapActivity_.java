/*
 * Wires HospitalBaiDuMapActivity. onCreate sets the preferences object, runs the parent's
 * onCreate, and then sets the page layout. Each setContentView overload binds every view field
 * with findViewById before calling initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.eldato.data.InfoFile_;

public final class HospitalBaiDuMapActivity_ extends
		HospitalBaiDuMapActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// prefs must exist before initViews reads the hospital coordinates, which happens inside
		// the setContentView call below.
		initPrefs(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hospital_baidu_map);
	}

	private void initPrefs(Bundle savedInstanceState) {
		this.prefs = new InfoFile_(this);
	}

	private void bindViews() {
		busButton = ((Button) this.findViewById(R.id.btn_bus));
		walkingButton = ((Button) this.findViewById(R.id.btn_walk));
		backButton = ((ImageButton) this.findViewById(R.id.btn_back));
		transitButton = ((Button) this.findViewById(R.id.btn_transit));
		titleView = ((TextView) this.findViewById(R.id.text_view_title));
		drivingButton = ((Button) this.findViewById(R.id.btn_driving_up));
		mapView = ((MapView) this.findViewById(R.id.mapView));
		// initViews runs last because it uses the views bound above. Any later setContentView call
		// repeats both binding and initViews.
		initViews();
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
