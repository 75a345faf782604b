/*
 * Handles a pick in DropDownPopup's list: it closes the popup and drops the reference to it,
 * writes the chosen string into the anchor text view, then calls the popup's onItemSelected hook
 * with the position. Clicks from lists with any other id are ignored.
 */
package com.eldato.view;

import android.view.View;
import android.widget.AdapterView;

import com.eldato.R;

class DropDownItemClickListener implements AdapterView.OnItemClickListener {
	
	final DropDownPopup dropDown;
	
	DropDownItemClickListener(DropDownPopup dropDown) {
				this.dropDown = dropDown;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		switch(parent.getId())
		{
		case R.id.drop_down_list:
			dropDown.popup.dismiss();
			dropDown.popup = null;
			dropDown.anchorView.setText(dropDown. items.get(position));
			dropDown.onItemSelected(position);
			break;
		}
	}
}
