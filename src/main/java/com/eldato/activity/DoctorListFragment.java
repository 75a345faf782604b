/*
 * Shows one office's doctors in a paged pull-down list. When the fragment is visible and its views
 * are ready, refreshIfVisible runs a one-time setup: it reads the office from the activity intent,
 * requests page 1 behind a loading dialog, and adds the hidden empty view and list listeners.
 * DoctorListHandler applies each reply. The helper listener classes share page, doctors,
 * doctorAdapter, listView and emptyView as package fields.
 */
package com.eldato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.eldato.R;
import com.eldato.adapter.DoctorAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EFragment(R.layout.doctor)
public class DoctorListFragment extends BaseFragment{
    /**
     * Next 1-based page to request; the handler raises it after appending a page, and the refresh
     * and reload listeners set it back to 1.
     */
    int page;
	List<Doctor> doctors;

	LinearLayout emptyView;
	DoctorAdapter doctorAdapter;
	LoadingDialog loadingDialog;
	Office office;
	@ViewById
	PullDownListView listView;
	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ infoFile;
	/**
	 * Set by markViewsReady and cleared by the first refreshIfVisible, so the setup there runs
	 * once per bound set of views.
	 */
	private boolean viewsReady;
	private Button moreButton;
	
	ListRefreshListener listListener = new DoctorListRefreshListener(this);
	
	private DialogInterface.OnDismissListener dismissListener = new DoctorListDismissListener(this);
	
	Handler handler = new DoctorListHandler(this);
	
	// 空视图中重新加载按钮的点击监听器
	View.OnClickListener moreClickListener = new DoctorListClickListener(this);
	

	public DoctorListFragment() {
		page = 1;
	}

	
	
	void loadDoctors() {
		// Requests up to 8 doctors for page page, using the stored hospital id and the current
		// office; office must already be read, as refreshIfVisible does before its first call.
		dataHelper.getOfficeDoctor(infoFile.registHospitalId().get(), office.getOfficeID(), page, 8);
	}

	@AfterViews
	void markViewsReady() {
		viewsReady = true;
	}

	@ItemClick
	void openDoctor(Doctor doctor) {
		// Saves the doctor's id, name and fee to preferences, then opens the doctor screen with
		// the doctor as an extra.
		infoFile.edit().registDoctorId().put(doctor.getDocId())
				.registDoctorName().put(doctor.getName()).registFee()
				.put(doctor.getTotalFee()).apply();
		
		Intent intent = new Intent(context, DoctorActivity_.class);
		intent.putExtra("doctor", doctor);
		startActivity(intent);
	}
	
	public void refreshIfVisible() {
		// Sits outside the flag check, so this fragment's handler is set on the data helper each
		// time it is shown.
		dataHelper.setCallbackHandler(handler);
		if (viewsReady) {
			viewsReady = false;
			this.office = (Office) getActivity().getIntent()
					.getSerializableExtra("office");// 从上级activity获得科室对象
			loadingDialog = new LoadingDialog(context, null, true);// 显示加载提示
			loadingDialog.setOnDismissListener(dismissListener);
			loadDoctors();

			emptyView = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.load_more_item, null);
			emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			emptyView.setVisibility(View.GONE);
			moreButton = (Button) emptyView.findViewById(R.id.moreButton);
			moreButton.setOnClickListener(moreClickListener);
			((ViewGroup) listView.getParent()).addView(emptyView, 1);
			listView.setOnListViewRLListener(listListener);

			// 设置RLListView可以加载更多
			listView.setEnabledMore(true);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint()) {
			refreshIfVisible();
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			refreshIfVisible();
		}
	}
}
