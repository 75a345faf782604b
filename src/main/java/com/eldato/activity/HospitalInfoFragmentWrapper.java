/*
 * Fills the injected fields of HospitalInfoFragment by hand. onCreate creates prefs and the data
 * helper before the superclass runs. onCreateView keeps the superclass's root view or inflates
 * fragment_hospital_info. onViewCreated then looks up each view field by id in that root and calls
 * onViewsReady, which arms the first load. The order matters: loadHospital only fetches after
 * onViewsReady has run, and it uses the buttons bound here.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.FlowLayout;

public final class HospitalInfoFragmentWrapper extends HospitalInfoFragment {

	private View rootView;

	/**
	 * Lookups made before onCreateView has stored a root return null rather than throwing.
	 */
	public View findRootViewById(int id) {
		if(rootView == null) return null;
		return rootView.findViewById(id);
	}

	private void initData(Bundle savedInstanceState) {
		this.prefs = new InfoFile_(getActivity());
		this.dataHelper = DataHelper_.getInstance_(getActivity());
	}
	
	/**
	 * Each cast must match the view type in the layout or a ClassCastException is thrown; an id
	 * the layout lacks leaves its field null.
	 */
	private void initViews() {
		this.introLayout = ((LinearLayout) findRootViewById(R.id.introLayout));
		this.famousDoctorWebView = ((WebView) findRootViewById(R.id.famousDoctorWebView));
		this.scoreText = ((TextView) findRootViewById(R.id.scoreText));
		this.addressText = ((TextView) findRootViewById(R.id.addressText));
		this.famousDoctorText = ((TextView) findRootViewById(R.id.famousDoctorText));
		this.websiteLayout = ((LinearLayout) findRootViewById(R.id.websiteLayout));
		this.hospitalName = ((TextView) findRootViewById(R.id.hospitalEdit));
		this.introWebView = ((WebView) findRootViewById(R.id.introWebView));
		this.specialOfficeButton = ((Button) findRootViewById(R.id.specialOfficeButton));
		this.busText = ((TextView) findRootViewById(R.id.busText));
		this.specialOfficeWebView = ((WebView) findRootViewById(R.id.specialOfficeWebView));
		this.famousDoctorLayout = ((LinearLayout) findRootViewById(R.id.famousDoctorLayout));
		this.headerLayout = ((LinearLayout) findRootViewById(R.id.headerLayout));
		this.websiteButton = ((Button) findRootViewById(R.id.websiteButton));
		this.ratingBar = ((RatingBar) findRootViewById(R.id.ratingBar));
		this.websiteContainer = ((FlowLayout) findRootViewById(R.id.websiteContainer));
		this.addressButton = ((Button) findRootViewById(R.id.addressButton));
		this.specialOfficeLayout = ((LinearLayout) findRootViewById(R.id.specialOfficeLayout));
		this.visitCountText = ((TextView) findRootViewById(R.id.visitCountText));
		this.kindText = ((TextView) findRootViewById(R.id.kindText));
		this.phoneButton = ((Button) findRootViewById(R.id.phoneButton));
		this.introButton = ((Button) findRootViewById(R.id.introButton));
		this.levelText = ((TextView) findRootViewById(R.id.levelText));
		this.phoneContainer = ((FlowLayout) findRootViewById(R.id.phoneContainer));
		this.addressLayout = ((LinearLayout) findRootViewById(R.id.addressLayout));
		this.phoneLayout = ((LinearLayout) findRootViewById(R.id.phoneLayout));
		this.typeText = ((TextView) findRootViewById(R.id.typeText));
		this.famousDoctorButton = ((Button) findRootViewById(R.id.famousDoctorButton));
		((DataHelper_)this.dataHelper).afterSetContentView_();
		this.onViewsReady();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so prefs and dataHelper are already set while the
		// superclass's onCreate runs.
		this.initData(savedInstanceState);
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		
   		// Inflates only when the superclass returned no view; attachToRoot is false because the
   		// fragment manager adds the view to the container itself.
   		if(rootView == null) rootView = inflater.inflate(R.layout.fragment_hospital_info, container, false);
        
        return rootView;
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.initViews();
	}
}
