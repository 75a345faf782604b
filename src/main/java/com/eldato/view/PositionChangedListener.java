/*
 * Callback receiving a single int position through onPositionChanged.
 */
package com.eldato.view;

public interface PositionChangedListener {

	public void onPositionChanged(int position);
}
