/*
 * Opens the today-information screen through navigateWithLogin, with a slide-up animation, when a
 * touch is released more than 100 pixels below where it was pressed.
 */
package com.eldato.activity;

import android.view.MotionEvent;
import android.view.View;

import com.eldato.R;

class MainSwipeTouchListener implements View.OnTouchListener {

	final MainActivity activity;

	MainSwipeTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			// startX stores the press Y: pressing at 200 and releasing at 350 gives 150, which is
			// over 100 and navigates.
			activity.startX = event.getY();
			break;
		}
		case MotionEvent.ACTION_UP: {
			activity.startY = event.getY();

			if (activity.startY - activity.startX > 100) {
				activity.navigateWithLogin(TodayInformationActivity_.class);
				activity.overridePendingTransition(R.anim.slide_in_up,
				        R.anim.slide_out_up);

				return true;
			}

			break;
		}
		}

		return false;
	}
}
