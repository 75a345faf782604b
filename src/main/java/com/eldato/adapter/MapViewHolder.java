/*
 * Keeps the views of one floor row, including the map image and expand arrow that updateToggle
 * changes, all found once when the row is inflated.
 */
package com.eldato.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MapViewHolder {
	LinearLayout container;
	TextView floorNameView;
	TextView floorServiceView;
	ImageView rowBackground;
	ImageView expandIcon;
	ImageView mapImage;
	final MapAdapter adapter;
	MapViewHolder(MapAdapter adapter) {
		this.adapter = adapter;
	}
}
