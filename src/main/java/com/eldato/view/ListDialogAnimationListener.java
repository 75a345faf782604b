/*
 * Animator listener that closes the ListDialog through superDismiss when its animation ends, but
 * only if the dialog's dismissing flag is set.
 */
package com.eldato.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ListDialogAnimationListener extends AnimatorListenerAdapter {
	
	final ListDialog dialog;
	ListDialogAnimationListener(ListDialog dialog) {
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
