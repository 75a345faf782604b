/*
 * Click listener that calls goBack on the feedback activity for every click, whichever view is
 * clicked.
 */
package com.eldato.activity;

import android.view.View;

class FeedbackPrimaryClickListener implements View.OnClickListener {

	final FeedbackActivity_ activity;

	FeedbackPrimaryClickListener(FeedbackActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
