/*
 * Shows a notification's time, title and content in a full-width popup at the bottom of an
 * activity, and dims the activity window while it is open. The constructor builds the popup once,
 * and showNotification fills it and shows it. NotificationClickListener closes it on a tap of the
 * body or the close button. NotificationDismissListener restores the window alpha whenever the
 * popup closes, for any reason.
 */
package com.eldato.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Notification;

public class NotificationPopup{
	
	
	Activity activity;
	PopupWindow popup;
	private TextView timeText;
	private TextView titleText;
	private TextView contentText;
	private ImageButton   closeButton;
	private LayoutInflater inflater;
	/**
	 * Activity window attributes shared with the dismiss listener: showNotification lowers alpha
	 * to 0.5 and the listener raises it back to 1.
	 */
	WindowManager.LayoutParams windowParams;
	private PopupWindow.OnDismissListener dismissListener;
	private View contentView;
	private View.OnClickListener clickListener;
	
	public NotificationPopup(Context context)
	{
		dismissListener = new NotificationDismissListener(this);
		clickListener = new NotificationClickListener(this);
		
		inflater = LayoutInflater.from(context);
		// The context must be an Activity; any other Context fails this cast.
		activity = (Activity)context;
		windowParams = activity.getWindow().getAttributes();
		contentView = inflater.inflate(R.layout.notify_view, null);
		popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.win_bg));
		contentView.setOnClickListener(clickListener);


		popup.setOnDismissListener(dismissListener);
		
		timeText = (TextView)contentView.findViewById(R.id.notify_time);
		titleText = (TextView)contentView.findViewById(R.id.dialog_title);
		contentText = (TextView)contentView.findViewById(R.id.notify_content);
		closeButton = (ImageButton)contentView.findViewById(R.id.notify_close);
		closeButton.setOnClickListener(clickListener);
	}
	public void showNotification(Notification notification)
	{
		windowParams.alpha = 0.5f;
		activity.getWindow().setAttributes(windowParams);
		// Dims the activity before the popup appears; only the dismiss listener undoes this.
		timeText.setText(notification.getCreateTime().toLocaleString());
		titleText.setText(notification.getTitle());
		contentText.setText(notification.getContent());
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
