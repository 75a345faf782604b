package com.renledex;

/**
 * Stand-in for a zoomable-image library's public name of the tap listener {@link f}.
 */
public interface OnTapListener extends f {
}
