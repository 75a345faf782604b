/*
 * Handles clicks for HospitalInfoFragment by view id. Six section buttons each toggle their
 * matching layout between GONE and VISIBLE and swap the arrow on the button to match. A phone
 * number button opens the dialer and a website text opens a viewer; both take the number or URL
 * from the clicked view's tag. One instance is shared by the fragment's buttons and by the rows
 * that HospitalInfoHandler inflates.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HospitalInfoClickListener implements View.OnClickListener {
	final HospitalInfoFragment fragment;
	
	HospitalInfoClickListener(HospitalInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.introButton:
			// Only GONE counts as collapsed, so a layout that is INVISIBLE is treated as open and
			// is hidden on click.
			if(this.fragment.introLayout.getVisibility() == View.GONE) {
				this.fragment.introLayout.setVisibility(View.VISIBLE);
				// The four drawable slots are left, top, right and bottom, and 0 clears a slot, so
				// only a right-hand arrow shows; it points up while the section is open.
				this.fragment.introButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
			} else {
				this.fragment.introLayout.setVisibility(View.GONE);
				this.fragment.introButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
			}
			break;
		case R.id.phoneButton:
			if(this.fragment.phoneLayout.getVisibility() == View.GONE) {
				this.fragment.phoneLayout.setVisibility(View.VISIBLE);
				this.fragment.phoneButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
			} else {
				this.fragment.phoneLayout.setVisibility(View.GONE);
				this.fragment.phoneButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
			}
			break;
		case R.id.websiteButton:
			if(this.fragment.websiteLayout.getVisibility() == View.GONE) {
				this.fragment.websiteLayout.setVisibility(View.VISIBLE);
				this.fragment.websiteButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
			} else {
				this.fragment.websiteLayout.setVisibility(View.GONE);
				this.fragment.websiteButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
			}
			break;
		case R.id.addressButton:
			if(this.fragment.addressLayout.getVisibility() == View.GONE) {
				this.fragment.addressLayout.setVisibility(View.VISIBLE);
				this.fragment.addressButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
			} else {
				this.fragment.addressLayout.setVisibility(View.GONE);
				this.fragment.addressButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
			}
			break;
		case R.id.famousDoctorButton:
			if(this.fragment.famousDoctorLayout.getVisibility() == View.GONE) {
				this.fragment.famousDoctorLayout.setVisibility(View.VISIBLE);
				this.fragment.famousDoctorButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
			} else {
				this.fragment.famousDoctorLayout.setVisibility(View.GONE);
				this.fragment.famousDoctorButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
			}
			break;
		case R.id.specialOfficeButton:
			if(this.fragment.specialOfficeLayout.getVisibility() == View.GONE) {
				this.fragment.specialOfficeLayout.setVisibility(View.VISIBLE);
				this.fragment.specialOfficeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
			} else {
				this.fragment.specialOfficeLayout.setVisibility(View.GONE);
				this.fragment.specialOfficeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
			}
			break;
		case R.id.phoneNumberButton:
			// The tag holds the phone number set when the row was built; a tag of 12345 gives the
			// Uri tel:12345, and the dial action only fills in the number without placing the
			// call.
			Intent intent = new Intent("android.intent.action.DIAL",Uri.parse("tel:"+v.getTag().toString()));
			this.fragment.startActivity(intent);
			break;
		case R.id.websiteTextView:
			// The tag holds the site URL set by HospitalInfoHandler, parsed as it stands; the
			// system picks the app that handles a VIEW of that Uri.
			Intent intent1 = new Intent("android.intent.action.VIEW",Uri.parse(v.getTag().toString()));
			this.fragment.startActivity(intent1);
			break;
		default:
			break;
		}
	}

}
