/*
 * Handles clicks on the registration screen. Only the title back button is recognised, and it
 * closes the screen; other view ids are ignored.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;

class RegistClickListener implements View.OnClickListener {

	private final RegistActivity activity;
	
	RegistClickListener(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		}
	}
}
