/*
 * Shows the hospital's user evaluations in a pull-down list, fetched one page at a time through
 * DataHelper, with replies handled by EvaluateHandler2. The first time the fragment is both
 * resumed and visible, loadIfVisible requests page one and sets up the loading dialog, the empty
 * or retry layout and the listeners. needLoad limits that setup to once per afterViews. The page
 * field is shared with the handler and listeners, which set it to 1 to reload, while the handler
 * advances it after each successful page.
 */
package com.eldato.activity;

import com.eldato.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.eldato.adapter.EvaluateAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Evaluate;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

/**
 * 用户评价列表
 */
@EFragment(R.layout.evaluate_list_layout)
public class EvaluateListFragment extends BaseFragment {

	/**
	 * Next page to request; 1 means start over.
	 */
	int page;
	/**
	 * Set by afterViews and cleared by the first visible load, so the setup block runs once.
	 */
	boolean needLoad;
	LoadingDialog  progressDialog;
	@Pref
	InfoFile_ infoFile;

	@ViewById
	PullDownListView listView;
	@ViewById
	Button button;

	@Bean
	DataHelper dataHelper;
	List<Evaluate> evaluates;
	EvaluateAdapter adapter;

	LinearLayout emptyLayout;
	private Button footerButton;

	/**
	 * These listeners keep a reference to this fragment and change its page and dialog fields.
	 */
	ListRefreshListener refreshListener = new EvaluateRefreshListener(this);

	private DialogInterface.OnDismissListener dismissListener = new EvaluateDismissListener2(this);

	private View.OnClickListener clickListener = new EvaluateClickListener3(this);

	@AfterViews
	void afterViews() {
		needLoad = true;
	}

	public void loadIfVisible() {
		// Re-registered on every visible call, even when no load is needed, so DataHelper replies
		// go to this fragment's handler from then on.
		dataHelper.setCallbackHandler(handler);
		if (needLoad) {
			needLoad = false;

			page = 1;
			fetchPage();

			progressDialog = new LoadingDialog(context, "", true);
			// The dismiss listener attaches emptyLayout as the list's empty view once this first
			// dialog closes.
			progressDialog.setOnDismissListener(dismissListener);
			emptyLayout = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.layout_loading, null);
			emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			emptyLayout.setVisibility(View.GONE);
			footerButton = (Button) emptyLayout
					.findViewById(R.id.loading_errorView);
			footerButton.setOnClickListener(clickListener);
			((ViewGroup) listView.getParent()).addView(emptyLayout, 1);

			listView.setOnListViewRLListener(refreshListener);
			listView.setEnabledMore(true);
			button.setOnClickListener(clickListener);
		}
	}

	/**
	 * Handler that receives DataHelper results; it is registered in loadIfVisible.
	 */
	Handler handler = new EvaluateHandler2(this);

	void fetchPage() {
		// The hospital ID comes from the preferences; the three zeros and the current page are
		// passed as they stand.
		dataHelper.getEvaluate(infoFile.registHospitalId().get(), 0, 0, 0, page);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After login (request 0) succeeds, the evaluation screen opens with request 1. When that
		// returns OK, page one is fetched again.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			Intent toAdvice = new Intent(context, EvaluateActiivty_.class);
			toAdvice.putExtra("Evaluate", 1);
			startActivityForResult(toAdvice, 1);
		} else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			page = 1;
			fetchPage();
			progressDialog = new LoadingDialog(context, "", true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both onResume and setUserVisibleHint call loadIfVisible, so the first load happens
		// whichever of the two marks the fragment visible last.
		if (getUserVisibleHint()) {
			loadIfVisible();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			loadIfVisible();
		}
	}

}
