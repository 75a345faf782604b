/*
 * Click listener that calls submitFeedback on the feedback activity for every click it receives.
 */
package com.eldato.activity;

import android.view.View;

class FeedbackSecondaryClickListener implements View.OnClickListener {

	final FeedbackActivity_ activity;

	FeedbackSecondaryClickListener(FeedbackActivity_ activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View view) {
		activity.submitFeedback();
	}
}
