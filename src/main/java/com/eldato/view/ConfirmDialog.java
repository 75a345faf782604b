/*
 * Confirmation dialog whose content view falls in from above the screen with a bounce when shown,
 * and slides down off the screen before the window really closes. Callers chain the fluent setters
 * to fill the title, message and button texts and to attach a ConfirmDialogListener. Each button
 * stays hidden until its text is set. Both buttons share ConfirmDialogClickListener, which starts
 * dismiss() and then reports which button was pressed. ConfirmDialogAnimationListener ends the
 * slide-out by calling superDismiss while the dismissing flag is set.
 */
package com.eldato.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.eldato.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ConfirmDialog extends Dialog {
	
	
	ConfirmDialogListener listener;
	View contentView;
	TextView titleView, messageView;
	Button ensureButton, cancelButton;
	Animator.AnimatorListener animListener;
	View.OnClickListener 		clickListener;
	
	/**
	 * Display height read in show() and used by dismiss() as the slide-out target, so before the
	 * first show it is 0 and the slide-out goes from 0 to 0.
	 */
	int screenHeight;
	/**
	 * Set by dismiss(); ConfirmDialogAnimationListener calls superDismiss only while it is true.
	 */
	boolean dismissing;

	private ConfirmDialog(Context context, int layout, int style) {
		super(context, style);
		
		animListener = new ConfirmDialogAnimationListener(this);
		clickListener = new ConfirmDialogClickListener(this);
		
		contentView = LayoutInflater.from(context).inflate(layout, null);
		setContentView(contentView);
		
		//std title, message view
		titleView   = (TextView)contentView.findViewById(R.id.dialog_title);
		messageView = (TextView)contentView.findViewById(R.id.dialog_message);
		ensureButton = (Button)contentView.findViewById(R.id.dialog_btn_ensure);
		cancelButton = (Button)contentView.findViewById(R.id.dialog_btn_cancel);

		ensureButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
		// Hidden by default; setEnsureText and setCancelText each make their own button visible.
		ensureButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
	}
	public ConfirmDialog(Context context) {
		this(context, R.layout.dialog_confirm, R.style.EldaToDialog);
	}
	/**
	 * Performs the real Dialog close once the slide-out ends; any exception it throws is
	 * swallowed.
	 */
	final void superDismiss()
	{
		try
		{
			super.dismiss();
		}
		catch(Exception e) {}
	}
	public ConfirmDialog setResultListener(ConfirmDialogListener listener)
	{
		this.listener = listener;
		return this;
	}
	public ConfirmDialog setTitleText(String text)
	{
		titleView.setText(text);
		return this;
	}
	public ConfirmDialog setDismissable(boolean dismissable)
	{
		this.setCancelable(dismissable);
		return this;
	}

	public ConfirmDialog setMessageText(String text)
	{
		messageView.setText(text);
		return this;
	}
	public ConfirmDialog setEnsureText(String text)
	{
		ensureButton.setVisibility(View.VISIBLE);
		ensureButton.setText(text);
		return this;
	}
	public ConfirmDialog setCancelText(String text)
	{
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText(text);
		return this;
	}
	@Override
	public void dismiss()
	{
		dismissing = true;
		// Example: with a 1920-pixel display the content view moves from y 0 to 1920 over 500 ms,
		// and only at the end does the listener close the window.
		ObjectAnimator anim = ObjectAnimator.ofFloat(contentView, "y", 0, screenHeight).setDuration(500);
		anim.addListener(animListener);
		anim.start();
	}
	@Override
	public void show()
	{
		// The content starts at y = -screenHeight, e.g. -1920, so it falls into place over 1000
		// ms.
		screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		ObjectAnimator anim = ObjectAnimator.ofFloat(contentView, "y", -screenHeight, 0).setDuration(1000);
		anim.setInterpolator(new BounceInterpolator());
		anim.start();
		super.show();
	}
}
