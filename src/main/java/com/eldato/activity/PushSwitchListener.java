/*
 * Saves each push-setting switch to preferences and keeps the switches consistent: turning
 * notifications off also clears vibrate and sound, and turning either of those on turns
 * notifications back on.
 */
package com.eldato.activity;

import android.widget.CompoundButton;

import com.eldato.R;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	private final PushSettingActivity activity;
	
	PushSwitchListener(PushSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean enabled) {
		switch (button.getId()) {
		case R.id.notificationCheck:
			activity.prefs.pushSettingsNotificationEnabled().put(enabled);
			
			if (enabled == false) {
				// setChecked fires this listener again for those switches, so their false values
				// are saved through their own cases.
				activity.vibrateCheck.setChecked(false);
				activity.soundCheck.setChecked(false);
			}
			
			break;
		case R.id.vibrateCheck:
			activity.prefs.pushSettingsVibrateEnabled().put(enabled);

			if (enabled) {
				// If notifications were off, this re-enters the notification case with true, which
				// saves it without touching the other switches.
				activity.notificationCheck.setChecked(true);
			}

			break;
		case R.id.soundCheck:
			activity.prefs.pushSettingsSoundEnabled().put(enabled);

			if (enabled) {
				activity.notificationCheck.setChecked(true);
			}

			break;
		}
	}

}
