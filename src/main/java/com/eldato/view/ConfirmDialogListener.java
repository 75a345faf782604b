/*
 * Callback that a ConfirmDialog invokes with itself when its ensure or cancel button is clicked.
 */
package com.eldato.view;

public interface ConfirmDialogListener {

	public void onEnsureClick(ConfirmDialog dialog);
	public void onCancelClick(ConfirmDialog dialog);
}
