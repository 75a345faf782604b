/*
 * Holds the single text view showing one route plan's description.
 */
package com.eldato.adapter;

import android.widget.TextView;

class TransitRouteViewHolder {
	TextView routeTextView;
	final TransitRouteAdapter adapter;
	TransitRouteViewHolder(TransitRouteAdapter adapter) {
		this.adapter = adapter;
	}
}
