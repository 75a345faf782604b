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
 * Shows a paged list of evaluations for the hospital, office and doctor saved in preferences, with
 * pull-to-refresh, load-more and a button to write one. Setup waits until the fragment is visible:
 * onViewsReady only arms firstLoad, and initViews, run from onResume or setUserVisibleHint, does
 * the one-time wiring and the first request. Replies reach EvaluateHandler, which fills evaluates
 * and advances page through the package-private fields shared with the listener classes.
 */
@EFragment(R.layout.fragment_evaluate)
public class EvaluateFragment extends BaseFragment{

	@ViewById
	Button commentButton;

	@ViewById
	PullDownListView listView;

	@Pref
	InfoFile_ pref;

	@Bean
	DataHelper dataHelper;

	List<Evaluate> evaluates;
	EvaluateAdapter adapter;

	LinearLayout emptyView;
	private Button loadMoreButton;

	LoadingDialog progressDialog;

	/**
	 * The next page to request, starting at 1; the handler increments it after each page that
	 * returns items.
	 */
	int page;

	/**
	 * Set when the views are bound and cleared by the first initViews, so setup runs once per view
	 * creation. Before that it is false, and initViews only sets the callback.
	 */
	boolean firstLoad = false;

	private ListRefreshListener listListener = new EvaluateFragmentListener(this);

	private DialogInterface.OnDismissListener dismissListener = new EvaluateDismissListener(this);
	
	private View.OnClickListener clickListener = new EvaluateClickListener(this);


	@AfterViews
	void onViewsReady() {
		firstLoad = true;
	}

	public void initViews() {
		// Points the data helper at this fragment's handler on every call, not only the first.
		dataHelper.setCallbackHandler(handler);
		if (firstLoad) {
			firstLoad = false;
			page = 1;
			loadEvaluates();
			progressDialog = new LoadingDialog(context, "", true);
			progressDialog.setOnDismissListener(dismissListener);

			// The empty view is added to the list's parent at index 1 but starts GONE. It becomes
			// the list's empty view only when the loading dialog is dismissed.
			emptyView = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.empty_view, null);

			emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			emptyView.setVisibility(View.GONE);
			loadMoreButton = (Button) emptyView
					.findViewById(R.id.error_reload_button);
			loadMoreButton.setOnClickListener(clickListener);
			((ViewGroup) listView.getParent()).addView(emptyView, 1);
			listView.setOnListViewRLListener(listListener);
			listView.setEnabledMore(true);
			commentButton.setOnClickListener(clickListener);
		}
	}

	Handler handler = new EvaluateHandler(EvaluateFragment.this);

	/**
	 * Requests the current page for the stored hospital, office and doctor; the reply arrives as a
	 * message for EvaluateHandler.
	 */
	void loadEvaluates() {
		dataHelper.getEvaluate(pref.registHospitalId().get(),
				2, pref.registOfficeId().get(),
				pref.registDoctorId().get(), page);
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
        // Request 0 returns from login, and on success the compose screen opens as request 1. A
        // successful request 1 clears the list and reloads from page 1.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
        	Intent intent = new Intent(context, EvaluateActiivty_.class);
        	intent.putExtra("Evaluate", 3);
			startActivityForResult(intent, 1);
        }
        
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
        	page = 1;
        	if (evaluates != null) {
        		evaluates.clear();
			}
        	loadEvaluates();
			progressDialog = new LoadingDialog(context, "", true);
        }
    }
	
	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint()) {
			initViews();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			initViews();
		}
	}

}
