/*
 * Gives the annotated OfficeDetailFragment its wiring by hand. Services are built before the
 * parent's onCreate runs, and the layout is inflated when the parent returns no view. View fields
 * are bound from that root once the view exists, and then markViewsReady lets the next resume or
 * visibility change start loading.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class InjectedOfficeDetailFragment extends OfficeDetailFragment {
	private View rootView;

	private void initServices(Bundle savedInstanceState) {
		infoFile = new InfoFile_(getActivity());
		dataHelper = DataHelper_.getInstance_(getActivity());
	}

	private void initViews() {
		hospitalName = (TextView) findViewById(R.id.hospitalName);
		officeName = (TextView) findViewById(R.id.officeName);
		special = (TextView) findViewById(R.id.officeSpecial);
		introduction = (TextView) findViewById(R.id.officeIntroduction);
		introductionToggle = (TextView) findViewById(R.id.officeIntroductionToggle);
		specialToggle = (TextView) findViewById(R.id.officeSpecialToggle);

		((DataHelper_) dataHelper).afterSetContentView_();
		markViewsReady();
	}

	public View findViewById(int id) {
		// Gives null until onCreateView has stored a root, so view lookups only work after it.
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Services go first so the parent's onCreate already sees them.
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_office_detail, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}
}
