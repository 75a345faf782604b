package com.eldato.activity;

import android.view.View;

import com.eldato.R;

class DoctorClickListener implements View.OnClickListener{
	
	final DoctorActivity activity;
	
	DoctorClickListener(DoctorActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			activity.finish();
			break;
		// The tabs only switch pages. DoctorPageChangeListener updates the tab colours and the
		// title.
		case R.id.info_layout:

			activity.viewPager.setCurrentItem(0);
			break;

		case R.id.doctor_layout:
			activity.viewPager.setCurrentItem(1);
		default:
			break;
		}
		
	}
	
}
