/*
 * Forwards a row click in ListDialog to its item listener as the dialog and the row position; with
 * no listener set, the click does nothing.
 */
package com.eldato.view;

import android.view.View;
import android.widget.AdapterView;

class ListDialogItemClickListener implements AdapterView.OnItemClickListener{

	final ListDialog dialog;
	
	ListDialogItemClickListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (dialog.itemListener != null)
		{
			dialog.itemListener.onItemSelected(dialog.self, position);
		}
	}
}
