/*
 * ListDialog button handler: every click simply dismisses the dialog.
 */
package com.eldato.view;

import android.view.View;

class ListDialogOkClickListener implements View.OnClickListener {
	
	final ListDialog dialog;
	
	ListDialogOkClickListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
	}
	

}
