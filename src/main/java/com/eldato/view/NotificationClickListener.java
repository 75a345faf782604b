/*
 * Closes the NotificationPopup's window on any click of the notification body or its close button.
 */
package com.eldato.view;

import android.view.View;

class NotificationClickListener implements View.OnClickListener
{
	final NotificationPopup owner;
	NotificationClickListener(NotificationPopup owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.popup.dismiss();
	}
}
