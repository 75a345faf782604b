/*
 * Handler that finishes the evaluation activity on every message it receives, whatever its what
 * value.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

class EvaluateFinishHandler extends Handler {

	final EvaluateActiivty activity;

	
	EvaluateFinishHandler(EvaluateActiivty activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.finish();
	}

}
