/*
 * Modal spinner dialog that shows itself as soon as it is constructed. The icon turns 360 degrees
 * every 800 ms at constant speed. With 50 repeats the run lasts 51 turns, about 40.8 seconds,
 * after which LoadingAnimationListener dismisses the dialog. dismiss() closes the window and stops
 * the spinner.
 */
package com.eldato.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.util.StringUtils;
import com.nineoldandroids.animation.ObjectAnimator;

public class LoadingDialog extends Dialog{

		
		ImageView iconView;
		TextView messageView;
		ObjectAnimator rotateAnimator;
		
		public LoadingDialog(Context context, String message, boolean cancelable) {
			super(context, R.style.EldaToLoadDialog);
			
			View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
			setContentView(contentView);

			iconView = (ImageView)contentView.findViewById(R.id.dialog_loading_icon);
			rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0, 360).setDuration(800);
			rotateAnimator.setInterpolator(new LinearInterpolator());
			rotateAnimator.setRepeatCount(50);
			rotateAnimator.addListener(new LoadingAnimationListener(this));
			messageView = (TextView)contentView.findViewById(R.id.dialog_loading_msg);
			// An empty message keeps the layout's own text, unlike setMessage, which falls back to
			// a default loading text.
			if(StringUtils.isNotEmpty(message))
				messageView.setText(message);
			setCancelable(cancelable);
			show();
		}
		public LoadingDialog setMessage(String message) {
			if(StringUtils.isNotEmpty(message))
				messageView.setText(message);
			else
				messageView.setText("数据加载中...");
			return this;
		}
		public void dismiss() {
            // An exception in any step is swallowed and skips the steps after it.
            try {
                super.dismiss();
                rotateAnimator.cancel();
                iconView.clearAnimation();
            }
            catch(Exception e) {

            }
		}
		@Override
		public void show()
		{
			// Starts the spinner before the window appears.
			rotateAnimator.start();
			super.show();
		}
}
