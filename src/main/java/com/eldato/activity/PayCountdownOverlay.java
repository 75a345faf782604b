/*
 * Floating, draggable countdown window shown while a registration waits for payment.
 * startCountdown adds the view to the window manager on the first call and, on later calls, only
 * swaps the timer. The Timer fires CountdownTickTask each second, which posts to CountdownHandler
 * to refresh the text and to close the window at 5 seconds left. The instance is kept in a static
 * field so the static dismiss can cancel the timer and remove the view from other classes.
 * OverlayTouchListener feeds touch coordinates into the position fields and calls updateLayout.
 */
package com.eldato.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;

import java.util.Timer;

public class PayCountdownOverlay {

	/**
	 * Set by the constructor and cleared by dismiss.
	 */
	static PayCountdownOverlay instance;

	Button confirmButton;
	/**
	 * Created along with the object, so it binds to the looper of the constructing thread, and
	 * tick messages are handled there.
	 */
	Handler tickHandler = new CountdownHandler(this);

	View.OnTouchListener touchListener = new OverlayTouchListener(this); // 触摸监听器

	PayRegistActivity activity;
	TextView countdownText;
	Timer timer;
	View overlayView; // 倒计时对话框
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;

	int remainingSeconds; // 剩余秒数
	int screenHeight; // 屏幕高度
	int statusBarTop; // 状态栏高度

	float rawX; // 手指移动后X坐标
	float rawY; // 手指移动后Y坐标
	float touchDownX; // 手指按下X坐标
	float touchDownY; // 手指按下Y坐标

	public PayCountdownOverlay(PayRegistActivity activity) {
		this.activity = activity;
		instance = this;
	}

	/**
	 * A second call finds instance null and does nothing, so the handler, the close icon and the
	 * registration screens can all call it without coordinating.
	 */
	public static void dismiss() {
		if (instance != null) {
			instance.timer.cancel();

			// The view must be removed from the window manager before its reference is dropped, or
			// the window would stay on screen.
			instance.windowManager.removeView(instance.overlayView);

			instance.windowManager = null;
			instance.overlayView = null;
			instance = null;
		}
	}

	public Spanned getCountdownText() {
		// Minutes and seconds come from integer division and remainder, e.g. 125 gives 2分5秒,
		// wrapped in bold red HTML.
		return Html.fromHtml("您的支付时间还剩 <strong><font color=\"#ed393d\">" + remainingSeconds / 60 + "分" + remainingSeconds % 60 + "秒</font></strong>");
	}

	public void startCountdown(int seconds) {
		remainingSeconds = seconds;
		windowManager = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);

		if (overlayView != null) { // 已经创建
			// 取消倒计时
			timer = (Timer) overlayView.getTag();
			// The previous timer is kept in the view's tag; cancelling it first keeps two timers
			// from ticking together and decrementing twice a second.
			timer.cancel();

			// 重新计时
			timer = new Timer();
			overlayView.setTag(timer);
		} else {
			// 启动倒计时
			timer = new Timer();
			overlayView = LayoutInflater.from(activity).inflate(R.layout.view_pay_countdown, null);
			overlayView.setTag(timer);
			overlayView.setOnTouchListener(touchListener);

			countdownText = (TextView) overlayView.findViewById(R.id.tv_pay_hint); // 倒计时文本框
			ImageView close = (ImageView) overlayView.findViewById(R.id.btn_pay_close); // 关闭倒计时对话框
			close.setOnClickListener(new OverlayCloseListener(this));

			// 获取状态栏的高度
			Rect frame = new Rect();
			activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			statusBarTop = frame.top;

			// 获取屏幕的高度
			screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

			// 显示倒计时窗口
			layoutParams = new WindowManager.LayoutParams();
			// TYPE_PHONE places the window above applications, and FLAG_NOT_FOCUSABLE leaves key
			// input to the window beneath it.
			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
			layoutParams.format = PixelFormat.RGBA_8888;
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			// With bottom gravity, y is measured upward from the bottom edge, which is why
			// updateLayout sets y to screenHeight minus the raw touch y plus the in-view offset.
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			layoutParams.y = 20;
			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

			windowManager.addView(overlayView, layoutParams);
		}

		// A delay of 0 makes the first tick immediate, so the starting time shows at once; after
		// that, ticks come every 1000 ms.
		timer.schedule(new CountdownTickTask(this), 0, 1000);
	}

	public void setConfirmButton(Button confirmButton) {
		this.confirmButton = confirmButton;
	}

	public void updateLayout() {
		// CENTER_HORIZONTAL makes x relative to the screen centre, so half the width difference
		// shifts the left-edge position into that frame. For example, with display 1080, view 400,
		// rawX 600 and touchDownX 50, x is 600 - 50 - 340 = 210.
		layoutParams.x = (int) (rawX - touchDownX + (overlayView.getWidth() - windowManager.getDefaultDisplay().getWidth()) / 2f);
		layoutParams.y = (int) (screenHeight - rawY + touchDownY);

		windowManager.updateViewLayout(overlayView, layoutParams);
	}

}
