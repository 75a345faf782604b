/*
 * Drop-down popup for the price-inquiry categories; choosing a row stores its position as the
 * activity's categoryIndex, reached through the click listener that opened the popup.
 */
package com.eldato.activity;

import android.content.Context;
import android.widget.TextView;

import com.eldato.view.DropDownPopup;

import java.util.List;

class ItemPickerDialog extends DropDownPopup {

	final PriceInquiryClickListener listener;

	ItemPickerDialog(PriceInquiryClickListener listener, Context context, List items, TextView label) {
		super(context, items, label);

		this.listener = listener;
	}

	@Override
	public void onItemSelected(int position) {
		listener.activity.categoryIndex = position;
	}

}
