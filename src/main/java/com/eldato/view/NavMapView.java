/*
 * Draws a stack of same-size bitmaps, bottom layer first, all shifted right by offsetX, and treats
 * the upper layers as hit regions. onTouchEvent records the current action and hands the point to
 * dispatchTouch. dispatchTouch picks the lowest layer above index 0 whose pixel under the finger
 * is not transparent. Down and move mark that layer pressed so onDraw paints it at half alpha, and
 * up reports its index to the listener.
 */
package com.eldato.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NavMapView extends View {

	private Bitmap[] bitmaps;
	private int pressedIndex;// 按下的bitmap索引
	private PositionChangedListener clickListener;

	private Matrix matrix = new Matrix();
	private float offsetX = 0;
	private int touchAction = -1;
	private boolean pressed = false;

	public NavMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NavMapView(Context context) {
		super(context);
	}

	public void dispatchTouch(float x, float y) {
		// Moves the touch into bitmap coordinates; y needs no shift because the matrix only
		// translates along x. Layer 0 is never hit-tested, and a touch outside the first bitmap
		// reports -1 on any action.
		x -= offsetX;
		if (bitmaps != null) {
			for (int i = 1; i < bitmaps.length; i++) {
				if ((int) x < bitmaps[0].getWidth() && (int) y < bitmaps[0].getHeight() && x >= 0 && y >= 0) {// 如果按下位置在图片内部
					// 假定所有图片大小一样，这里只需要对第一张图片的Height与Width以及触摸的x,y进行判断
					if (bitmaps[i].getPixel((int) x, (int) y) == 0) {// 透明的像素点为0x00000000
						// 判断此位置是透明还是有颜色，如果是有颜色则进入判断，否则到下一张图片继续判断
						if (i == (bitmaps.length - 1) && pressed) {
							// (i==(bitmaps.length-1))作用是当点击区域不包括子Bitmap的时候
							// 要恢复原样所以必须设置一个tag来控制此时的事件，否则所有的区域都会被覆盖
							pressed = false;
						}
						continue;
					} else {
						switch (touchAction) {
						case MotionEvent.ACTION_DOWN: // 按下
							pressedIndex = i;
							pressed = true;
							break;
						case MotionEvent.ACTION_UP: // 弹起
							clickListener.onPositionChanged(i);
							pressedIndex = -1;
							pressed = false;
							break;
						case MotionEvent.ACTION_MOVE:// 按住移动
							pressedIndex = i;
							pressed = true;
							break;
						}
						break;
					}
				} else {
					pressed = false;
					clickListener.onPositionChanged(-1);
					break;
				}
			}
			invalidate();
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmaps != null) {
			for (int i = 0; i < bitmaps.length; i++) {
				if (bitmaps[i] != null) {
					if ((touchAction == MotionEvent.ACTION_DOWN || touchAction == MotionEvent.ACTION_MOVE)
							&& i == pressedIndex && pressed) { // 如果按下并移动

						Paint p = new Paint();
						// 0x80 is 128 of 255, about half opacity.
						p.setAlpha(0x80);// 这里设置图片的透明度
						canvas.drawBitmap(bitmaps[i], matrix, p);// 绘制图片
					} else {// 否则正常绘制所有图片
						canvas.drawBitmap(bitmaps[i], matrix, null);
					}
				}
			}

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 按下
			touchAction = MotionEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
			touchAction = MotionEvent.ACTION_UP;// 弹起
			break;
		case MotionEvent.ACTION_MOVE: {
			touchAction = MotionEvent.ACTION_MOVE;// 点击移动
			break;
		}
		}
		dispatchTouch(event.getX(), event.getY());
		// Returning true keeps delivering the rest of the gesture after ACTION_DOWN; other actions
		// such as cancel reuse the last recorded action.
		return true;
	}

	/**
	 * 1、最底层处的bitmap需要完全不透明，这样可以响应正常的点击区域 2、添加bitmap时顺序从底到高
	 */
	public final void setBitmaps(Bitmap[] bitmaps) {
		this.bitmaps = bitmaps;
		if (this.bitmaps != null && this.bitmaps[0] != null) {
			// Uses the view width at call time. The shift replaces any translation the matrix
			// held before.
			offsetX = (this.getWidth() - bitmaps[0].getWidth()) / 2;
			matrix.setTranslate(offsetX, 0);
		}

		invalidate();
	}

	public final void setOnClickBitmapListener(PositionChangedListener clickListener) {
		this.clickListener = clickListener;
	}

}
