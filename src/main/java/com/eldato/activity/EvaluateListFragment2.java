/*
 * Shows the current office's evaluations in a paged pull-down list and lets the user add one. When
 * the fragment is visible with views ready, refreshIfVisible does a one-time setup: it reads the
 * office from the intent, loads page 1 behind a loading dialog, adds the hidden empty view and
 * wires the list and buttons. EvaluateHandler3 applies the replies. onActivityResult chains login
 * into the comment screen and reloads when that screen returns OK.
 */
package com.eldato.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.eldato.R;
import com.eldato.adapter.EvaluateAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Evaluate;
import com.eldato.data.entity.Office;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EFragment(R.layout.evaluation)
public class EvaluateListFragment2 extends BaseFragment{
    /**
     * Set by markViewsReady and cleared by refreshIfVisible, so the setup runs once per bound set
     * of views.
     */
    boolean viewsReady;
	private ListRefreshListener listListener = new EvaluateRefreshListener2(this);
	LoadingDialog loadingDialog;
	@Bean
	DataHelper dataHelper;
	/**
	 * The 1-based page for the next request. It starts at 0 until refreshIfVisible sets it to 1,
	 * and the handler raises it after each appended page.
	 */
	int page;
	List<Evaluate> evaluates;
	EvaluateAdapter evaluateAdapter;
	LinearLayout emptyView;
	private Button moreButton;
	private DialogInterface.OnDismissListener dismissListener = new EvaluateDismissListener3(this);
	private View.OnClickListener clickListener = new EvaluateClickListener4(this);
	private Office office;
	@Pref
	InfoFile_ infoFile;

	@ViewById
	PullDownListView listView;

	@ViewById
	Button commentButton;
	
	Handler handler = new EvaluateHandler3(this);

	@AfterViews
	void markViewsReady() {
		viewsReady = true;
	}
	
	public void refreshIfVisible() {
		// Sits outside the flag check, so each visible call sets this fragment's handler on the
		// data helper.
		dataHelper.setCallbackHandler(handler);
		if (viewsReady) {
			viewsReady = false;
			this.office = (Office) getActivity().getIntent().getSerializableExtra("office");
			page = 1;
			loadEvaluates();
			loadingDialog = new LoadingDialog(context, "", true);

			loadingDialog.setOnDismissListener(dismissListener);
			
			emptyView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.load_more_item, null);
			emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			emptyView.setVisibility(View.GONE);
			
			moreButton = (Button) emptyView.findViewById(R.id.moreButton);
			moreButton.setOnClickListener(clickListener);
			((ViewGroup) listView.getParent()).addView(emptyView, 1);
			listView.setOnListViewRLListener(listListener);// 添加自己的ListRefreshListener监听器

			// 设置RLListView可以加载更多
			listView.setEnabledMore(true);

			// The same listener serves both the reload and comment buttons, telling them apart by
			// view id.
			commentButton.setOnClickListener(clickListener);
		}
	}
	
	void loadEvaluates() {
		// Uses the stored hospital id, the office read in refreshIfVisible and the current page.
		dataHelper.getEvaluate(infoFile.registHospitalId().get(), 1,office.getOfficeID(), 0,page);

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {// 处理登录页和评论页的返回结果
		super.onActivityResult(requestCode, resultCode, data);
		final int loginRequest = 0;
		final int evaluateRequest = 1;
		// The request codes match EvaluateClickListener4. A successful login (0) opens the comment
		// screen as request 1, and an OK from that screen (1) reloads from page 1.
		if (requestCode == loginRequest && resultCode == Activity.RESULT_OK) {

			Intent intent = new Intent(context, EvaluateActiivty_.class);
			intent.putExtra("Evaluate", 2);
			startActivityForResult(intent, evaluateRequest);
		} else if (requestCode == evaluateRequest && resultCode == Activity.RESULT_OK) {
			page = 1;
			loadEvaluates();
			loadingDialog = new LoadingDialog(context, "", true);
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
