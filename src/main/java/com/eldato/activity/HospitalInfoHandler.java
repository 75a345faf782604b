/*
 * Fills HospitalInfoFragment with hospital details when a get_hospital_success message arrives. A
 * Result with state 5600 carries a Hospital whose fields go into the text views, the rating bar
 * and the web views. Its website and phone lists become inflated rows that are wired to the
 * fragment's shared click listener, with the URL or number stored as the tag. The header image is
 * fetched through ImageLoader and applied later by HospitalBackgroundCallback, and after any
 * message the loading dialog is dismissed.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldato.data.entity.Hospital;
import com.eldato.data.entity.Result;
import com.eldato.util.StringUtils;
import com.image.loader.ImageLoader;

class HospitalInfoHandler extends Handler {
	final HospitalInfoFragment fragment;
	
	HospitalInfoHandler(HospitalInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		switch(msg.what) {
		case R.id.get_hospital_success:
			if(obj!=null) {
				Result r = (Result)obj;
				if(r.getStateCode() == 5600) {
					Hospital hospital = (Hospital)r.getContent();
					this.fragment.hospitalName.setText(hospital.getHospitalName());
					// String concatenation turns the numeric score into text for the label, while
					// the rating bar takes the number itself.
					this.fragment.scoreText.setText(hospital.getScore() + "");
					this.fragment.ratingBar.setRating(hospital.getScore());
					this.fragment.visitCountText.setText(hospital.getVisit_num() + " 人次访问过");
					
					ImageLoader imageLoader = ImageLoader.getInstance(this.fragment.context);
					// The image loads asynchronously; the callback sets the header background once
					// the bitmap is ready.
					imageLoader.loadImage(((Hospital)r.getContent()).getSmallDrawableUrl(), new HospitalBackgroundCallback(this,imageLoader));
					this.fragment.typeText.setText(hospital.getType());
					this.fragment.kindText.setText(hospital.getKind());
					this.fragment.levelText.setText(hospital.getLevel());
					this.fragment.addressText.setText(hospital.getAddress());
					this.fragment.busText.setText(hospital.getBus());
					
					LayoutInflater inflater = LayoutInflater.from(this.fragment.context);
					// Rows are added to whatever the container already holds; it is not cleared
					// first.
					if(hospital.getWebSite()!=null) {
						for(Hospital.website website : hospital.getWebSite()) {
							View view = inflater.inflate(R.layout.row_website, null);
							TextView siteNameText = (TextView)view.findViewById(R.id.websiteNameTextView);
							TextView siteUrlText = (TextView)view.findViewById(R.id.websiteTextView);
							siteNameText.setText(website.getWebsiteName());
							siteUrlText.setText(website.getWebsiteUrl());
							// HospitalInfoClickListener reads this tag to open the site, so the
							// text shown and the URL opened are the same value.
							siteUrlText.setTag(website.getWebsiteUrl());
							siteUrlText.setOnClickListener(this.fragment.clickListener);
							this.fragment.websiteContainer.addView(view);
						}
					}
					
					if(StringUtils.isNotEmpty(hospital.getFamousDoctor())) {
						// Html.fromHtml followed by toString removes the markup and decodes
						// entities, and the resulting plain text is then loaded as the page
						// content; the null base URL leaves relative links unresolved.
						this.fragment.famousDoctorWebView.loadDataWithBaseURL(null, Html.fromHtml(hospital.getFamousDoctor()).toString(), "text/html", "utf-8", null);
					} else {
						// With no content the section shows a fixed placeholder message instead of
						// a blank page.
						this.fragment.famousDoctorWebView.loadDataWithBaseURL(null, "暂无信息", "text/html", "utf-8", null);
					}
					
					if(StringUtils.isNotEmpty(hospital.getSpecialOffice())) {
						this.fragment.specialOfficeWebView.loadDataWithBaseURL(null, Html.fromHtml(hospital.getSpecialOffice()).toString(), "text/html", "utf-8", null);
					} else {
						this.fragment.specialOfficeWebView.loadDataWithBaseURL(null, "暂无信息", "text/html", "utf-8", null);
					}
					if(hospital.getPhone()!= null) {
						for(Hospital.phone phone : hospital.getPhone()) {
							View phoneLayout = inflater.inflate(R.layout.row_phone, null);
							TextView nameText = (TextView)phoneLayout.findViewById(R.id.phoneNameTextView);
							// A phone with name N and number 123 is labelled N:123; an empty name
							// shows only the number.
							nameText.setText(StringUtils.isEmpty(phone.getName()) ? phone.getPhoneNum() : phone.getName() +":"+phone.getPhoneNum());
							Button phoneButton = (Button)phoneLayout.findViewById(R.id.phoneNumberButton);
							phoneButton.setTag(phone.getPhoneNum());
							phoneButton.setOnClickListener(this.fragment.clickListener);
							this.fragment.phoneContainer.addView(phoneLayout);
						}
					}
					
					// The introduction has no placeholder; with no text the web view keeps what it
					// showed before.
					if(StringUtils.isNotEmpty(hospital.getIntroduction())) {
						this.fragment.introWebView.loadDataWithBaseURL(null, Html.fromHtml(hospital.getIntroduction()).toString(), "text/html", "utf-8", null);
					}
				} else if(r.getStateCode() == 5601) {
					this.fragment.showLongToast("没有查询到数据");
				} else {
					this.fragment.showLongToast("发生未知错误,状态码："+r.getStateCode());
				}
			} else {
				this.fragment.showLongToast();
			}
			break;
		default:
			break;
		}
		// Runs for every message, including unknown what values, so the dialog opened by
		// loadHospital closes whether or not the request succeeded.
		if(this.fragment.progressDialog != null) {
			this.fragment.progressDialog.dismiss();
		}
	}
}
