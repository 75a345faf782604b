/*
 * Shows the details of the hospital id kept in prefs, loading them once per created view.
 * onViewsReady marks the view as needing a load. loadHospital runs when the fragment resumes while
 * visible or becomes visible. It always makes this fragment's handler the data helper's callback,
 * but only the first call after onViewsReady sends the request, shows a loading dialog and
 * attaches the shared click listener to the section buttons. HospitalInfoHandler then fills the
 * views and dismisses the dialog.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.view.FlowLayout;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_hospital_info)
public class HospitalInfoFragment extends BaseFragment {
	@ViewById
	Button introButton;
	@ViewById
	Button phoneButton;
	@ViewById
	Button websiteButton;
	@ViewById
	Button addressButton;
	@ViewById
	Button famousDoctorButton;
	@ViewById
	Button specialOfficeButton;
	@ViewById
	LinearLayout introLayout;
	@ViewById
	LinearLayout phoneLayout;
	@ViewById
	LinearLayout websiteLayout;
	@ViewById
	LinearLayout addressLayout;
	@ViewById
	LinearLayout famousDoctorLayout;
	@ViewById
	LinearLayout specialOfficeLayout;
	@ViewById
	WebView introWebView;
	@ViewById
	WebView famousDoctorWebView;
	@ViewById
	WebView specialOfficeWebView;
	@ViewById
	TextView hospitalName;
	@ViewById
	TextView visitCountText;
	@ViewById
	TextView scoreText;
	@ViewById
	RatingBar ratingBar;
	@ViewById
	TextView typeText;
	@ViewById
	TextView kindText;
	@ViewById
	TextView levelText;
	@ViewById
	TextView famousDoctorText;
	@ViewById
	TextView addressText;
	@ViewById
	TextView busText;
	@ViewById
	LinearLayout headerLayout;
	@ViewById
	FlowLayout websiteContainer;
	@ViewById
	FlowLayout phoneContainer;
	
	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ prefs;
	
	/**
	 * Set by onViewsReady and cleared by the first loadHospital, so the request runs once per view
	 * even though onResume and setUserVisibleHint both call loadHospital.
	 */
	boolean needsLoad;
	
	LoadingDialog progressDialog;
	
	View.OnClickListener clickListener = new HospitalInfoClickListener(this);
	
	Handler handler = new HospitalInfoHandler(this);
	
	@AfterViews
	void onViewsReady() {
		this.needsLoad = true;
	}

	public void loadHospital() {
		// Done on every call, even when no load follows, so results go to this fragment's handler
		// again after another page, such as the map fragment, has set its own.
		this.dataHelper.setCallbackHandler(this.handler);
		if(this.needsLoad) {
			this.needsLoad = false;
			this.progressDialog = new LoadingDialog(this.context,"",true);
			dataHelper.getHospitalInfo(this.prefs.registHospitalId().get());
			this.introButton.setOnClickListener(this.clickListener);
			this.phoneButton.setOnClickListener(this.clickListener);
			this.websiteButton.setOnClickListener(this.clickListener);
			this.addressButton.setOnClickListener(this.clickListener);
			this.famousDoctorButton.setOnClickListener(this.clickListener);
			this.specialOfficeButton.setOnClickListener(this.clickListener);
			// For this one hospital id the doctor section button and heading get a different
			// label.
			if(this.prefs.registHospitalId().get() == 26949) {
				this.famousDoctorButton.setText("知名专家");
				this.famousDoctorText.setText("知名专家");
			}
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Only the page the user can see loads, so a ViewPager that resumes neighbouring pages
		// does not fetch them early.
		if (getUserVisibleHint()){
			this.loadHospital();
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {  
        super.setUserVisibleHint(isVisibleToUser);  
        // needsLoad is still false before the views are ready, so no request can start then.
        if(isVisibleToUser) {  
            this.loadHospital(); 
        }  
    }    
}
