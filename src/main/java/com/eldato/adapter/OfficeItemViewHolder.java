/*
 * Caches the views of one OfficeAdapter2 row. firstButton and secondButton hold the
 * list_row_desc_layout and list_row_button views of the shared row layout.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OfficeItemViewHolder {
	final OfficeAdapter2 adapter;
	Button firstButton;
	Button secondButton;
	ImageView logoImage;
	TextView nameText;
	TextView introText;

	OfficeItemViewHolder(OfficeAdapter2 adapter) {
		this.adapter = adapter;
	}
}
