/*
 * Arranges children in lines that wrap when the next child would pass the available width (rows)
 * or height (columns). The gaps come from each child's own margins or from layout-wide spacing.
 * onMeasure does all the placement: it measures each visible child, moves a cursor along the main
 * axis, starts a new line when needed and stores the child's top-left corner in its LayoutParams.
 * onLayout only copies those stored corners, so it relies on a measure pass having run first. The
 * layout-params overrides make every child carry FlowLayout.LayoutParams, which both passes cast
 * to, and drawChild can overlay colored guides when showMarkers is set.
 */
package com.eldato.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.eldato.R;

public class FlowLayout extends ViewGroup {

	/**
	 * Default gap after each child in pixels, used when the child sets no margin of its own; read
	 * from attribute indices 0 and 1.
	 */
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	// 0 lays the children out in rows, any other value in columns
	private int orientation = 0;
	/**
	 * When true, drawChild paints guides over every child; read from attribute index 3.
	 */
	private boolean showMarkers = false;

	public FlowLayout(Context context) {
		super(context);
		loadAttributes(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The stored corners already include padding, so each child is placed at its corner with
		// its measured size and the l, t, r, b arguments are not needed.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.positionX, lp.positionY, lp.positionX + child.getMeasuredWidth(), lp.positionY + child.getMeasuredHeight());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sizes exclude padding, so line breaking compares children against the content area only.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// The primary axis is the one lines run along: width for rows, height for columns. The
		// secondary axis is the one lines stack along.
		int sizeDimension = orientation == 0 ? widthSize : heightSize;
		int modeDimension = orientation == 0 ? widthMode : heightMode;

		// cursor is where the next child starts, trailing spacing included. finalCursor is the end
		// of the last placed child without that spacing, and offset is the secondary start of the
		// current line. maxChildSecondaryDimension is the line's thickness plus spacing, and
		// lineThickness is the thickness alone.
		int cursor = 0;
		int maxChildSecondaryDimension = 0;
		int lineThickness = 0;
		int finalCursor = 0;
		int offset = 0;
		int maxWidth = 0;

		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				// A parent size given as EXACTLY is relaxed to AT_MOST so a child may stay smaller
				// than the whole content area; other modes pass through unchanged.
				child.measure(MeasureSpec.makeMeasureSpec(widthSize, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode), MeasureSpec.makeMeasureSpec(heightSize, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				int horizontalSpacing = getHorizontalSpacing(lp);
				int verticalSpacing = getVerticalSpacing(lp);
				int childPrimaryDimension = orientation == 0 ? child.getMeasuredWidth() : child.getMeasuredHeight();
				int childSecondaryDimension = orientation == 0 ? child.getMeasuredHeight() : child.getMeasuredWidth();
				int secondarySpacing = orientation == 0 ? verticalSpacing : horizontalSpacing;
				// Example with rows, content width 100, spacing 10 and children 40 wide: the first
				// ends at 40 (cursor 50) and the second ends at 90 (cursor 100) and fits. The
				// third would end at 140, so it wraps.
				cursor = cursor + childPrimaryDimension;
				finalCursor = cursor;
				cursor = cursor + (orientation == 0 ? horizontalSpacing : verticalSpacing);

				// A child stays on the line unless it forces a break (showMarker) or, with a
				// bounded size, its end passes the content size. Trailing spacing is not counted,
				// so ending exactly at the edge still fits, and an UNSPECIFIED size never wraps.
				if (!lp.showMarker && (modeDimension == MeasureSpec.UNSPECIFIED || finalCursor <= sizeDimension)) {
					maxChildSecondaryDimension = Math.max(maxChildSecondaryDimension, secondarySpacing + childSecondaryDimension);
					lineThickness = Math.max(lineThickness, childSecondaryDimension);
				} else {
					// Start a new line with this child
					offset = offset + maxChildSecondaryDimension;
					// offset has moved past the previous line's thickness plus its spacing, and
					// the new line restarts from this child's own size; in the example the third
					// child gets x 0 and cursor 50. A forced break on the first child adds 0 to
					// offset, so that child stays on line one.
					cursor = childPrimaryDimension + (orientation == 0 ? horizontalSpacing : verticalSpacing);
					finalCursor = childPrimaryDimension;
					maxChildSecondaryDimension = childSecondaryDimension + secondarySpacing;
					lineThickness = childSecondaryDimension;
				}

				if (orientation == 0) {
					// The start is the child's end minus its size, shifted by padding; in the
					// example the second child's x is 90 - 40 = 50 plus the left padding.
					lp.setPosition(finalCursor - childPrimaryDimension + getPaddingLeft(), offset + getPaddingTop());
				} else {
					lp.setPosition(offset + getPaddingLeft(), finalCursor - childPrimaryDimension + getPaddingTop());
				}
				// Despite its name, maxWidth holds the longest line along the primary axis in both
				// orientations.
				maxWidth = Math.max(maxWidth, finalCursor);
			}
		}
		// The secondary extent is the last line's offset plus its thickness without trailing
		// spacing, and resolveSize reconciles each total with the parent's spec. With no visible
		// children both totals are only the padding.
		if (orientation == 0) {
			setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(offset + lineThickness + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
		} else {
			setMeasuredDimension(resolveSize(offset + lineThickness + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(maxWidth + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
		}

	}

	private int getHorizontalSpacing(LayoutParams layoutParams) {
		// A set margin replaces the layout-wide spacing entirely, an explicit 0 included; only the
		// unset value -1 falls back. bottomMargin follows the same rule below.
		return layoutParams.hasRightMargin() ? layoutParams.rightMargin : horizontalSpacing;
	}

	private int getVerticalSpacing(LayoutParams layoutParams) {
		return layoutParams.hasBottomMargin() ? layoutParams.bottomMargin : verticalSpacing;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}

	protected LayoutParams createDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return createLayoutParams(attrs);
	}

	public LayoutParams createLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Rejecting other types makes the framework convert them through
		// generateLayoutParams(ViewGroup.LayoutParams), which keeps the casts in onMeasure,
		// onLayout and drawMarkers valid.
		return p instanceof FlowLayout.LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return convertLayoutParams(p);
	}

	protected LayoutParams convertLayoutParams(ViewGroup.LayoutParams p) {
		// Converted params keep only width and height: margins stay unset and no forced break is
		// requested.
		return new LayoutParams(p);
	}

	// End of layouting and layout parameters code

	// Drawing code
	private void drawMarkers(Canvas canvas, View child) {
		// Runs for each child on each draw and allocates three Paint objects each time; nothing
		// happens unless showMarkers is on.
		if (showMarkers) {
			Paint marginPaint = createPaint(Color.YELLOW);
			Paint spacingPaint = createPaint(Color.GREEN);
			Paint markerPaint = createPaint(Color.RED);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();

			// If there's a right margin draw it in yellow. Otherwise, if we're
			// drawing horizontal spacing draw it in green
			if (lp.rightMargin > 0) {
				// Each guide is a line across the gap plus two 4-pixel strokes forming an
				// arrowhead at its far end. An unset margin of -1 falls through to the spacing
				// branch.
				float x = child.getRight();
				float y = child.getTop() + child.getHeight() / 2.0f;
				canvas.drawLine(x, y, x + lp.rightMargin, y, marginPaint);
				canvas.drawLine(x + lp.rightMargin - 4.0f, y - 4.0f, x + lp.rightMargin, y, marginPaint);
				canvas.drawLine(x + lp.rightMargin - 4.0f, y + 4.0f, x + lp.rightMargin, y, marginPaint);
			} else if (horizontalSpacing > 0) {
				float x = child.getRight();
				float y = child.getTop() + child.getHeight() / 2.0f;
				canvas.drawLine(x, y, x + horizontalSpacing, y, spacingPaint);
				canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, spacingPaint);
				canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, spacingPaint);
			}

			// If there's a bottom margin draw it in yellow. Otherwise, if we're
			// drawing vertical spacing draw it in green
			if (lp.bottomMargin > 0) {
				float x = child.getLeft() + child.getWidth() / 2.0f;
				float y = child.getBottom();
				canvas.drawLine(x, y, x, y + lp.bottomMargin, marginPaint);
				canvas.drawLine(x - 4.0f, y + lp.bottomMargin - 4.0f, x, y + lp.bottomMargin, marginPaint);
				canvas.drawLine(x + 4.0f, y + lp.bottomMargin - 4.0f, x, y + lp.bottomMargin, marginPaint);
			} else if (verticalSpacing > 0) {
				float x = child.getLeft() + child.getWidth() / 2.0f;
				float y = child.getBottom();
				canvas.drawLine(x, y, x, y + verticalSpacing, spacingPaint);
				canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, spacingPaint);
				canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, spacingPaint);
			}

			// Draw the forced wrap marker
			if (lp.showMarker) {
				// A 12-pixel red tick marks the child's leading edge: vertical at the left for
				// rows, horizontal at the top for columns.
				if (orientation == 0) {
					float x = child.getLeft();
					float y = child.getTop() + child.getHeight() / 2.0f;
					canvas.drawLine(x, y - 6, x, y + 6, markerPaint);
				} else {
					float x = child.getLeft() + child.getWidth() / 2.0f;
					float y = child.getTop();
					canvas.drawLine(x - 6, y, x + 6, y, markerPaint);
				}
			}
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// The child is drawn first so the guides land on top of it, and its return value is passed
		// back unchanged.
		boolean more = super.drawChild(canvas, child, drawingTime);
		drawMarkers(canvas, child);
		return more;
	}

	// End of drawing code

	// Utilities
	private Paint createPaint(int color) {
		Paint markerPaint = new Paint();
		markerPaint.setAntiAlias(true);
		markerPaint.setColor(color);
		markerPaint.setStrokeWidth(2.0f);
		return markerPaint;
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		// Indices 0 to 3 follow the order of the FlowLayout styleable array. With a null attribute
		// set each read yields the default given here, and recycle in finally runs even if a read
		// throws.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		try {
			horizontalSpacing = a.getDimensionPixelSize(0, 0);
			verticalSpacing = a.getDimensionPixelSize(1, 0);
			orientation = a.getInteger(2, 0);
			showMarkers = a.getBoolean(3, false);
		} finally {
			a.recycle();
		}
	}

	// End of utilities

	/**
	 * Per-child layout information associated with FlowLayout.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		/**
		 * Top-left corner in this layout's coordinates, padding included; written by onMeasure
		 * through setPosition and read by onLayout.
		 */
		int positionX;
		int positionY;
		/**
		 * -1 marks no margin; any other value, 0 included, overrides the layout-wide spacing.
		 */
		int rightMargin = unsetValue;
		int bottomMargin = unsetValue;
		/**
		 * When true the child always starts a new line and gets a red tick if guides are shown.
		 */
		boolean showMarker = false;
		private static int unsetValue = -1;

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			readAttributes(c, attrs);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		private void readAttributes(Context c, AttributeSet attrs) {
			// Index 0 is the forced-break flag, 1 the right margin and 2 the bottom margin.
			TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
			try {
				rightMargin = a.getDimensionPixelSize(1, unsetValue);
				bottomMargin = a.getDimensionPixelSize(2, unsetValue);
				showMarker = a.getBoolean(0, false);
			} finally {
				a.recycle();
			}
		}

		/**
		 * Used internally. Sets the position of the immediate child (the one
		 * that has these layout parameters attached to it) in the FlowLayout.
		 */
		public void setPosition(int x, int y) {
			positionX = x;
			positionY = y;
		}

		/**
		 * Used internally.
		 */
		public boolean hasRightMargin() {
			return rightMargin != unsetValue;
		}

		/**
		 * Used internally.
		 */
		public boolean hasBottomMargin() {
			return bottomMargin != unsetValue;
		}
	}

}
