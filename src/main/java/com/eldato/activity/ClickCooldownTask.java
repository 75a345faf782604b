/*
 * Timer task that clears the main activity's exitPending flag once its scheduled delay has
 * elapsed.
 */
package com.eldato.activity;

import java.util.TimerTask;

class ClickCooldownTask extends TimerTask {

	final MainActivity activity;

	ClickCooldownTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPending = false;
	}
}
