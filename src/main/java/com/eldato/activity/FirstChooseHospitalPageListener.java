/*
 * Keeps the indicator dots in step with the hospital pager. Only page selection is handled, and
 * the scroll callbacks are left empty.
 */
package com.eldato.activity;

import android.support.v4.view.ViewPager;

import com.eldato.R;

class FirstChooseHospitalPageListener implements ViewPager.OnPageChangeListener {

	final FirstChooseHospitalActivity activity;

	FirstChooseHospitalPageListener(FirstChooseHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Every dot is reset: the selected one to dot_dark and the rest to dot_light. Selecting
		// page 1 of 3 gives light, dark, light, and a position past the array darkens none.
		for (int i = 0; i < this.activity.indicatorViews.length; i++) {
			if (position == i) {
				this.activity.indicatorViews[position].setBackgroundResource(R.drawable.dot_dark);
			} else {
				this.activity.indicatorViews[i].setBackgroundResource(R.drawable.dot_light);
			}
		}
	}
}
