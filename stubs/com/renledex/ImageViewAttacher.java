package com.renledex;

import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Stand-in for a zoomable-image library's attacher, handed on to PhotoView's attacher: the picture
 * fits the view, zooms with two fingers or a double tap, pans with one finger, and single taps reach
 * the listener in the view's coordinates.
 */
public class ImageViewAttacher extends PhotoViewAttacher implements a {

	public ImageViewAttacher(ImageView imageView) {
		super(imageView);
	}

	@Override
	public void setListener(final f listener) {
		setOnViewTapListener(new OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				listener.onTap(view, x, y);
			}
		});
	}

	@Override
	public void a() {
		cleanup();
	}
}
