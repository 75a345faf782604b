/*
 * Shows one doctor's profile. loadDoctor opens a loading dialog, registers callbackHandler with
 * the data helper and requests the doctor whose id is stored in preferences; DoctorInfoHandler
 * later fills the views. The expand/collapse click listeners are attached lazily, on the first
 * bindListeners call after a load, which happens when the fragment is resumed while visible or
 * becomes visible to the user.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Doctor;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.doctor_brief_fragment)
public class DoctorInfoFragmentBase extends BaseFragment {

	@ViewById
	TextView nameView, jobTitleView, officeNameView;
	@ViewById
	TextView introView, specialView;
	@ViewById
	RatingBar ratingBar;
	@ViewById
	TextView introToggle, specialToggle;

	@Pref
	InfoFile_ prefs;
	@Bean
	DataHelper dataHelper;

	/**
	 * Set by loadDoctor and cleared by bindListeners, so the toggle listeners are attached once
	 * per load.
	 */
	private boolean pendingBind;
	Doctor doctor;
	LoadingDialog loadingDialog;

	View.OnClickListener toggleListener = new ToggleClickListener(this);
	Handler callbackHandler = new DoctorInfoHandler(this);

	@AfterViews
	void loadDoctor() {
		//首次可见时再绑定点击事件
		pendingBind = true;
		//加载UI
		loadingDialog = new LoadingDialog(context, null, true);
		//指定回调对象
		dataHelper.setCallbackHandler(callbackHandler);
		//发送加载医生信息请求
		dataHelper.getDoctore(prefs.registDoctorId().get());
	}

	public void bindListeners() {
		// Runs on every call, not only the first, so responses go back to this fragment each time
		// it is shown.
		dataHelper.setCallbackHandler(callbackHandler);

		if (pendingBind) {
			pendingBind = false;
			introToggle.setOnClickListener(toggleListener);
			specialToggle.setOnClickListener(toggleListener);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint())
			bindListeners();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
			bindListeners();
	}
}
