/*
 * No-op ConfirmDialogListener; subclasses override only the button callback they need.
 */
package com.eldato.view;

public abstract class ConfirmDialogListenerAdapter implements ConfirmDialogListener {

	@Override
	public void onEnsureClick(ConfirmDialog dialog) {
	}

	@Override
	public void onCancelClick(ConfirmDialog dialog) {
		
	}

}
