/*
 * Expands or collapses the office introduction and speciality text when their toggles are tapped.
 * Each tap flips the text between visible and gone and swaps the toggle's right-hand arrow.
 */
package com.eldato.activity;

import com.eldato.R;

import android.view.View;

final class OfficeDetailClickListener implements View.OnClickListener {
	final OfficeDetailFragment fragment;

	OfficeDetailClickListener(OfficeDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.officeIntroductionToggle:
			// Any state but VISIBLE, INVISIBLE included, counts as collapsed, so the tap shows the
			// text with the up arrow.
			if (fragment.introduction.getVisibility() == View.VISIBLE) {
				fragment.introduction.setVisibility(View.GONE);
				fragment.introductionToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down, 0);
			} else {
				fragment.introduction.setVisibility(View.VISIBLE);
				fragment.introductionToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up, 0);
			}
			break;
		case R.id.officeSpecialToggle:
			if (fragment.special.getVisibility() == View.VISIBLE) {
				fragment.special.setVisibility(View.GONE);
				fragment.specialToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down, 0);
			} else {
				fragment.special.setVisibility(View.VISIBLE);
				fragment.specialToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up, 0);
			}
			break;
		}
	}
}
