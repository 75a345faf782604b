package com.renledex;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for a zoomable-image library's attacher: makes an ImageView's picture fit the view,
 * zoom with two fingers (up to {@value #MAX_ZOOM} times), pan with one finger, and reports single
 * taps to the listener.
 */
public class ImageViewAttacher implements a, View.OnTouchListener, View.OnLayoutChangeListener {

	private static final float MAX_ZOOM = 4f;

	private final ImageView imageView;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	/** Fits the picture into the view, centred. */
	private final Matrix baseMatrix = new Matrix();
	/** The user's zoom and pan on top of the fitted picture. */
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] values = new float[9];
	private f listener;

	public ImageViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		scaleDetector = new ScaleGestureDetector(imageView.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						zoomMatrix.getValues(values);
						float zoom = values[Matrix.MSCALE_X];
						// keeps the zoom between the fitted size and MAX_ZOOM times it
						float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
						zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						update();
						return true;
					}
				});
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent event) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent down, MotionEvent event, float distanceX, float distanceY) {
				zoomMatrix.postTranslate(-distanceX, -distanceY);
				update();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				if (listener != null) {
					listener.onTap(ImageViewAttacher.this.imageView, event.getX(), event.getY());
				}
				return true;
			}
		});
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		fit();
	}

	@Override
	public void setListener(f listener) {
		this.listener = listener;
	}

	@Override
	public void a() {
		imageView.setOnTouchListener(null);
		imageView.removeOnLayoutChangeListener(this);
		listener = null;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			fit();
		}
	}

	/** Fits the picture into the view and drops any zoom. */
	private void fit() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null || viewWidth() <= 0 || viewHeight() <= 0) {
			return;
		}
		baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, viewWidth(), viewHeight()), Matrix.ScaleToFit.CENTER);
		zoomMatrix.reset();
		update();
	}

	/** Shows the picture with the current zoom, kept centred or against the view's edges. */
	private void update() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawMatrix.mapRect(rect);
		float dx = offset(rect.left, rect.right, viewWidth());
		float dy = offset(rect.top, rect.bottom, viewHeight());
		zoomMatrix.postTranslate(dx, dy);
		drawMatrix.postTranslate(dx, dy);
		imageView.setImageMatrix(drawMatrix);
	}

	/** The shift that centres a side smaller than the view, or closes a gap at an edge. */
	private static float offset(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}

	private int viewWidth() {
		return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
	}

	private int viewHeight() {
		return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
	}
}
