/*
 * Runs when the notification popup closes: re-reads the activity window's attributes and sets
 * alpha back to 1, undoing the dimming applied by showNotification.
 */
package com.eldato.view;

import android.widget.PopupWindow;

class NotificationDismissListener implements PopupWindow.OnDismissListener
{
	final NotificationPopup owner;
	NotificationDismissListener(NotificationPopup owner)
	{
		this.owner = owner;
	}
	@Override
	public void onDismiss() {
		owner.windowParams = owner.activity.getWindow().getAttributes();
		owner.windowParams.alpha = 1f;
		owner.activity.getWindow().setAttributes(owner.windowParams);
	}
}
