/*
 * Holds the three text views of one cure-card child row so FamilyCardAdapter can rebind a recycled
 * row without looking its views up again.
 */
package com.eldato.adapter;

import android.widget.TextView;

class CureCardViewHolder {
	final FamilyCardAdapter adapter;
	TextView cardNumberText;
	TextView hospitalNameText;
	TextView statusText;

	CureCardViewHolder(FamilyCardAdapter adapter) {
		this.adapter = adapter;
	}
}
