package com.eldato.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eldato.R;
import com.eldato.activity.NotificationActivity_;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Notification;
import com.googlecode.androidannotations.api.sharedpreferences.BooleanPrefField;

/**
 * Shows the app's status-bar notification for a message and cancels it. It follows the push
 * settings; a setting never stored counts as on, as on the push settings screen.
 */
public class Notifier {

	private static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "eldato_message";

	private static Notifier instance;

	private final Context context;
	private final NotificationManager notificationManager;
	private final InfoFile_ prefs;

	private Notifier(Context context) {
		this.context = context.getApplicationContext();
		this.notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.prefs = new InfoFile_(this.context);
	}

	public static Notifier getInstance(Context context) {
		// One per application object: made again when that changes (as between Robolectric tests).
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new Notifier(context);
		}
		return instance;
	}

	/**
	 * Null while no notifier has been created.
	 */
	public static Notifier getInstance() {
		return instance;
	}

	/**
	 * A tap opens the message list with the message as extra "notification".
	 */
	public void notify(Notification notification) {
		if (!isOn(prefs.pushSettingsNotificationEnabled())) {
			return;
		}
		Intent intent = new Intent(context, NotificationActivity_.class);
		intent.putExtra("notification", notification);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		int defaults = 0;
		if (isOn(prefs.pushSettingsSoundEnabled())) {
			defaults |= android.app.Notification.DEFAULT_SOUND;
		}
		if (isOn(prefs.pushSettingsVibrateEnabled())) {
			defaults |= android.app.Notification.DEFAULT_VIBRATE;
		}
		android.app.Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// From Android 8 the channel, not the defaults, gives sound and vibration, so each
			// choice of the two has its own channel.
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID + defaults,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
			if ((defaults & android.app.Notification.DEFAULT_SOUND) == 0) {
				channel.setSound(null, null);
			}
			channel.enableVibration((defaults & android.app.Notification.DEFAULT_VIBRATE) != 0);
			notificationManager.createNotificationChannel(channel);
			builder = new android.app.Notification.Builder(context, channel.getId());
		} else {
			builder = new android.app.Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.icon).setTicker(notification.getTitle())
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(notification.getTitle()).setContentIntent(pending)
				.setDefaults(defaults).setAutoCancel(true);
		notificationManager.notify(NOTIFICATION_ID, builder.build());
	}

	public void cancelNotification() {
		notificationManager.cancel(NOTIFICATION_ID);
	}

	private static boolean isOn(BooleanPrefField field) {
		return !field.exists() || field.get();
	}
}
