/*
 * Toggles one map row open or shut. On a click it flips that position's flag in the adapter's
 * expanded array, then has updateToggle refresh the image and arrow of the captured holder.
 */
package com.eldato.adapter;

import android.view.View;

class MapItemClickListener implements View.OnClickListener {
	private final int position;  
	private final MapViewHolder holder;
	final MapAdapter adapter;
	
	MapItemClickListener(MapAdapter adapter, int position, MapViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		this.adapter.expanded[position] = !this.adapter.expanded[position];    
		this.adapter.updateToggle(this.position, this.holder.mapImage, holder.expandIcon);
	}
}
