/*
 * Expands or collapses the doctor introduction or specialty text in DoctorInfoFragmentBase,
 * choosing which by the clicked toggle's id.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

	final DoctorInfoFragmentBase fragment;

	ToggleClickListener(DoctorInfoFragmentBase fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 触发点击
		switch (v.getId()) {
		// 点击展开/收起简介
		case R.id.tv_doctor_intro_openOrClose:
			// The text view's visibility is the only state: a visible view is hidden and its
			// toggle shows the down arrow, and any other state, GONE or INVISIBLE, becomes visible
			// with the up arrow.
			if (fragment.introView.getVisibility() == View.VISIBLE) {
				fragment.introView.setVisibility(View.GONE);
				// The arrow goes in the right-hand drawable slot; the zeros leave the other three
				// slots empty.
				fragment.introToggle.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.ic_arrow_down, 0);
			} else {
				fragment.introView.setVisibility(View.VISIBLE);
				fragment.introToggle.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.ic_arrow_up, 0);
			}
			break;
		// 点击展开/收起专长
		case R.id.tv_doctor_special_openOrClose:
			if (fragment.specialView.getVisibility() == View.VISIBLE) {
				fragment.specialView.setVisibility(View.GONE);
				fragment.specialToggle.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.ic_arrow_down, 0);
			} else {
				fragment.specialView.setVisibility(View.VISIBLE);
				fragment.specialToggle.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.ic_arrow_up, 0);
			}
			break;
		}
	}

}
