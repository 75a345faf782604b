/*
 * Opens the next screen for a tapped registration type button. The screen depends on the saved
 * main type and on the type of the TypeInfo stored in the button's tag. The TypeInfo goes along as
 * the typeinfo extra.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.TypeInfo;

class RegistTypeClickListener implements View.OnClickListener {

	private final RegistActivity activity;
	
	RegistTypeClickListener(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist_type_button:
			TypeInfo typeInfo = (TypeInfo) v.getTag();
			Intent intent = new Intent();
			intent.putExtra("typeinfo", typeInfo);
			
			// The main type decides whether the user registers, orders or queues
			if (activity.prefs.mainType().get() == 2) {
				switch (typeInfo.getType()) {
				case 1:
					intent.setClass(activity.activity, CommonRegistActivity_.class);
					// For registering, the type is saved as 1 for common and 3 for doctor.
					activity.prefs.edit().registType().put(1).apply();
					activity.startActivity(intent);
					break;
				case 2:
					intent.setClass(activity.activity, DoctorRegistActivity_.class);
					activity.prefs.edit().registType().put(3).apply();
					activity.startActivity(intent);
					break;
				}
				
				// The display name is saved even when the type is neither 1 nor 2 and no screen
				// opens.
				activity.prefs.edit().registString().put(typeInfo.getDispalyName()).apply();
			} else if (activity.prefs.mainType().get() == 1) {
				switch (typeInfo.getType()) {
				case 1:
					intent.setClass(activity.activity, CommonOrderActivity_.class);
					activity.startActivity(intent);
					break;
				case 2:
					intent.setClass(activity.activity, DoctorOrderActivity_.class);
					activity.startActivity(intent);
					break;
				}
				
				activity.prefs.edit().registString().put(typeInfo.getDispalyName()).apply();
			} else if (activity.prefs.mainType().get() == 3) {
				// The queue path saves no display name; any other main type does nothing.
				switch (typeInfo.getType()) {
				case 1:
					intent.setClass(activity.activity, CommonQueueActivity_.class);
					activity.startActivity(intent);
					break;
				case 2:
					intent.setClass(activity.activity, DoctorQueueActivity_.class);
					activity.startActivity(intent);
					break;
				}
			}
			
			break;
		}
	}
}
