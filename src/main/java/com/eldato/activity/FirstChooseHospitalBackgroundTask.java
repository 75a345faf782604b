/*
 * Subclass of com.a.a.e built from a loader and a view. Its a() override sets the view's
 * main_layout background to a BitmapDrawable made from the inherited field b.
 */
package com.eldato.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.eldato.R;

class FirstChooseHospitalBackgroundTask extends com.a.a.e {
	final FirstChooseHospitalActivity activity;
	private final View view;

	FirstChooseHospitalBackgroundTask(FirstChooseHospitalActivity activity, com.a.a.b loader, View view) {
		super(loader);
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void a() {
		this.view.findViewById(R.id.main_layout).setBackgroundDrawable(new BitmapDrawable(this.b));
	}
}
