package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Baidu map SDK's marker layer. It holds and draws nothing, as the stand-in map
 * draws nothing.
 */
public class ItemizedOverlay<T extends OverlayItem> {

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(T item) {
	}
}
