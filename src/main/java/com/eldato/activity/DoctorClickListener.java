package com.eldato.activity;

import android.view.View;

import com.eldato.R;

/**
 * Back closes the doctor screen, and the two tab labels switch the pager to page 0 or 1; the
 * page-change listener then updates the tab strip.
 */
class DoctorClickListener implements View.OnClickListener{
	
	final DoctorActivity activity;
	
	DoctorClickListener(DoctorActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			activity.finish();
			break;
		case R.id.infoTabView:

			activity.viewPager.setCurrentItem(0);
			break;

		case R.id.scheduleTabView:
			activity.viewPager.setCurrentItem(1);
		default:
			break;
		}
		
	}
	
}
