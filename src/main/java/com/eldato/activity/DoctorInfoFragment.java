/*
 * Concrete fragment that supplies the fields DoctorInfoFragmentBase expects. It creates the
 * preferences and data helper before the base onCreate runs, inflates the doctor brief layout when
 * the base returns no view, looks up each view field from that root, and then starts the doctor
 * load. Field lookups go through its own findViewById, so they only work once onCreateView has
 * stored rootView.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class DoctorInfoFragment extends DoctorInfoFragmentBase {

	private View rootView;

	private void initInjected(Bundle savedInstanceState) {
		prefs = new InfoFile_(getActivity());
		dataHelper = DataHelper_.getInstance_(getActivity());
	}

	private void initViews() {
		specialToggle = (TextView) findViewById(R.id.tv_doctor_special_openOrClose);
		jobTitleView = (TextView) findViewById(R.id.tv_doctor_artitle);
		introToggle = (TextView) findViewById(R.id.tv_doctor_intro_openOrClose);
		introView = (TextView) findViewById(R.id.tv_doctor_intro);
		ratingBar = (RatingBar) findViewById(R.id.rb_doctor);
		nameView = (TextView) findViewById(R.id.tv_doctor_name);
		officeNameView = (TextView) findViewById(R.id.tv_doctor_office);
		specialView = (TextView) findViewById(R.id.tv_doctor_special);
		((DataHelper_) dataHelper).afterSetContentView_();
		loadDoctor();
	}

	public View findViewById(int id) {
		// Returns null until onCreateView has stored a root, so initViews must run after the view
		// exists.
		return (rootView == null) ? null : rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection comes before super.onCreate so prefs and dataHelper are already set when the
		// base onCreate runs.
		initInjected(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.doctor_brief_fragment,
					container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

}
