/*
 * Shows the count from the unread-message request on the main screen's badge. For a non-zero
 * count, it also raises one system notification unless the isShowUnread preference already records
 * that one was shown.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldato.data.entity.Notification;
import com.eldato.data.entity.Result;
import com.eldato.push.Notifier;

class MainUnreadHandler extends Handler {

	final MainActivity activity;

	MainUnreadHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		Object returnObj = msg.obj;

		switch (msg.what) {

		case 2131100077: {

			if (returnObj == null) {
				activity.visitNoticeView.setVisibility(View.GONE);
				return;
			}

			Result result = (Result) msg.obj;

			// Any state code other than 6100 leaves the badge unchanged, whereas a null result
			// hides it.
			if (result.getStateCode() == 6100) {

				int unread = ((Integer) result.getContent()).intValue();

				if (unread == 0) {
					activity.visitNoticeView.setVisibility(View.GONE);
				}
				else {

					// The badge text is capped: 150 shows as 99+, while 42 shows as 42.
					if (unread > 99)
						activity.visitNoticeView.setText("99+");
					else
						activity.visitNoticeView.setText(unread + "");

					activity.visitNoticeView.setVisibility(View.VISIBLE);

					// 是否已经显示未读消息数量的通知
					if (!activity.prefs.isShowUnread().get()) {

						// 显示未读消息的通知（仅显示一次）
						Notifier notifier = Notifier.getInstance(activity.activity);

						Notification noti = new Notification();
						noti.setUserId(activity.prefs.infoUserId().get());
						noti.setTitle("您有 " + unread + " 条未读消息");

						notifier.notify(noti);

						activity.prefs.edit().isShowUnread().put(true).apply();
					}
				}
			}

			break;
		}
		}
	}
}
