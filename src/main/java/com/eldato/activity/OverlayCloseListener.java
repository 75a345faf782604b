/*
 * Click listener for the overlay's close icon; it removes the shared overlay instance through the
 * static dismiss.
 */
package com.eldato.activity;

import android.view.View;

class OverlayCloseListener implements View.OnClickListener {

	private final PayCountdownOverlay overlay;

	OverlayCloseListener(PayCountdownOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v) {
		PayCountdownOverlay.dismiss();
	}

}
