package com.eldato.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.eldato.R;

/**
 * Keeps the doctor screen's tab strip in step with the pager. On each page change it slides the
 * indicator, highlights the selected label, and sets the header to the hospital name on page 0 or
 * the doctor's name on page 1.
 */
class DoctorPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final DoctorActivity activity;
	
	DoctorPageChangeListener(DoctorActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		// Each tab spans photoWidth plus photoOffset on both sides. The slide starts from the old
		// tabIndex, so tabIndex is updated only after the animation is built. With a width of 100
		// and an offset of 20, going from tab 0 to tab 1 slides from 0 to 140, and fill-after
		// keeps the indicator there.
		int offset = activity.photoWidth + activity.photoOffset * 2;
		Animation animation = new TranslateAnimation(activity.tabIndex * offset, arg0
				* offset, 0, 0);

		activity.tabIndex = arg0;
		animation.setFillAfter(true);
		animation.setDuration(100);
		activity.photoView.startAnimation(animation);

		// Both labels are reset to the deselected color first, so only the label of the new page
		// ends up highlighted.
		activity.infoTabView.setTextColor(activity.getResources().getColor(
				R.color.tab_pager_text_deselect));
		activity.scheduleTabView.setTextColor(activity.getResources().getColor(
				R.color.tab_pager_text_deselect));
		
		switch (arg0) {
		case 0:
			activity.infoTabView.setTextColor(activity.getResources().getColor(
					R.color.tab_pager_text_select));

			activity.hospitalNameView.setText(activity.prefs.registHospitalName().get());
			break;

		case 1:
			activity.scheduleTabView
					.setTextColor(activity.getResources().getColor(
							R.color.tab_pager_text_select));
			activity.hospitalNameView.setText(activity.doctor.getName());
			break;
		default:
			break;
		}
	}
	
}
