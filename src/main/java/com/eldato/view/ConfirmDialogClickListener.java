/*
 * Handles both ConfirmDialog buttons. Every click first starts the dialog's dismiss animation. If
 * a listener is set, it then calls onEnsureClick or onCancelClick according to the clicked view's
 * id; other ids only dismiss.
 */
package com.eldato.view;

import android.view.View;

import com.eldato.R;

class ConfirmDialogClickListener implements android.view.View.OnClickListener {
	
	final ConfirmDialog dialog;
	
	ConfirmDialogClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
		if (dialog.listener != null)
		{
			switch(v.getId())
			{
				case R.id.dialog_btn_ensure:
					dialog.listener.onEnsureClick(dialog);
					break;
				case R.id.dialog_btn_cancel:
					dialog.listener.onCancelClick(dialog);
					break;
			}
		}
	}
	

}
