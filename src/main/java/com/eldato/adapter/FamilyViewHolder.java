/*
 * Caches the name, relationship and arrow views of one family group header in FamilyCardAdapter,
 * stored as the header view's tag.
 */
package com.eldato.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FamilyViewHolder {
	final FamilyCardAdapter adapter;
	TextView familyNameText;
	TextView familyShipText;
	ImageView arrowImage;

	FamilyViewHolder(FamilyCardAdapter adapter) {
		this.adapter = adapter;
	}
}
