/*
 * Switches the record screen between its two pages when a tab radio is checked. It slides
 * contentAnimator only if the target page is not already shown. It loads that page's records the
 * first time the page is shown, and moves the indicator under the tab.
 */
package com.eldato.activity;

import android.widget.RadioGroup;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

class RegistRecordTabListener implements RadioGroup.OnCheckedChangeListener {

	private final RegistRecordActivity activity;
	
	RegistRecordTabListener(RegistRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.registrecord_doctor_radio:
			// registrecord_doctor_radio shows page 0 and loads offices; the second radio shows
			// page 1 and loads doctors.
			if (activity.contentAnimator.getDisplayedChild() == 1) {
				activity.contentAnimator.setInAnimation(activity.activity, R.anim.i_slide_in_right);
				activity.contentAnimator.setOutAnimation(activity.activity, R.anim.i_slide_out_right);
				activity.contentAnimator.showPrevious();
			}
			
			// Load the list only the first time its tab is shown
			if (activity.officeAdapter == null) {
				activity.loadingDialog  = new LoadingDialog(activity.activity, null, true);
				// The screen's dismissListener runs when this dialog is dismissed after the load.
				activity.loadingDialog.setOnDismissListener(activity.dismissListener);
				activity.loadOffices();
			}
			
			// The indicator is placed under officeRadio for this page, and under doctorRadio for
			// the other page.
			activity.updateIndicator(activity.officeRadio);
			break;
			
		case R.id.registrecord_doctor_radio2:
			if (activity.contentAnimator.getDisplayedChild() == 0) {
				activity.contentAnimator.setInAnimation(activity.activity, R.anim.i_slide_in_left);
				activity.contentAnimator.setOutAnimation(activity.activity, R.anim.i_slide_out_left);
				activity.contentAnimator.showNext();
			}
			
			if (activity.doctorAdapter == null) {
				activity.loadingDialog  = new LoadingDialog(activity.activity, null, true);
				activity.loadingDialog.setOnDismissListener(activity.dismissListener);
				activity.loadDoctors();
			}
			
			activity.updateIndicator(activity.doctorRadio);
			break;
		}
	}
}
