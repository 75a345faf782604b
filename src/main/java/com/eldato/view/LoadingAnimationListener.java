/*
 * When LoadingDialog's spinner animation ends, whether after its last repeat or by cancel, this
 * listener dismisses the dialog.
 */
package com.eldato.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class LoadingAnimationListener extends AnimatorListenerAdapter {

	final LoadingDialog dialog;
	LoadingAnimationListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		dialog.dismiss();
	}
}
