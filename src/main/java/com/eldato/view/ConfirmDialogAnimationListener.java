/*
 * Finishes a ConfirmDialog's slide-out: when the animation ends and the dialog's dismissing flag
 * is set, it calls superDismiss to really close the window.
 */
package com.eldato.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ConfirmDialogAnimationListener extends AnimatorListenerAdapter {
	
	final ConfirmDialog dialog;
	ConfirmDialogAnimationListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		if (dialog.dismissing)
		{
			dialog.superDismiss();
		}
	}
}
