/*
 * Shows one office's details: the hospital name from preferences, the office from the activity
 * intent, and introduction and speciality text fetched through the data helper. loadPending is set
 * once views are ready and cleared by the first startLoading. Both onResume and setUserVisibleHint
 * call startLoading, so this flag keeps the fetch to one run. OfficeDetailHandler fills the
 * fetched text in.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Office;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_office_detail)
public class OfficeDetailFragment extends BaseFragment {
	@ViewById
	TextView hospitalName;
	@ViewById
	TextView officeName;
	@ViewById
	TextView introduction;
	@ViewById
	TextView introductionToggle;
	@ViewById
	TextView specialToggle;
	@ViewById
	TextView special;
	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ infoFile;

	Office office;
	LoadingDialog progressDialog;

	private boolean loadPending;

	View.OnClickListener toggleListener = new OfficeDetailClickListener(this);
	// 消息处理
	Handler handler = new OfficeDetailHandler(this);

	private void loadOfficeDetail() {
		Intent i = getActivity().getIntent();
		// Precondition: the intent carries a serializable Office under "office".
		office = (Office) i.getSerializableExtra("office");
		hospitalName.setText(infoFile.registHospitalName().get());
		officeName.setText(office.getName());
		this.introductionToggle.setOnClickListener(toggleListener);
		this.specialToggle.setOnClickListener(toggleListener);

		progressDialog = new LoadingDialog(context, null, true);
		dataHelper.getOfficeDetail(infoFile.registHospitalId().get(), office.getOfficeID());
	}

	public void startLoading() {
		// Set on every call, even when nothing loads, so the data helper is pointed back at this
		// handler whenever the fragment becomes visible.
		dataHelper.setCallbackHandler(handler);
		if (loadPending) {
			this.loadPending = false;
			loadOfficeDetail();
		}
	}

	@AfterViews
	void markViewsReady() {
		this.loadPending = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint()) {
			startLoading();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			startLoading();
		}
	}
}
