/*
 * Queue screen. Its title is the registration office name read from preferences, above a pull-down
 * list with a hidden load-more footer. View setup creates a non-cancelable loading dialog, wires
 * one click listener to the back and footer buttons, attaches the refresh listener, and then asks
 * the data helper for queue information. Results go to callbackHandler, which onResume registers
 * on the helper.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.view.LoadingDialog;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_queue)
public class QueueActivity extends BaseActivity
{

	@ViewById
	ImageButton backButton;

	@ViewById
	TextView officeNameText;

	@ViewById
	PullDownListView listView;

	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;

	@Bean
	DataHelper dataHelper;

	LinearLayout footerView;

	private ListRefreshListener refreshListener = new QueueRefreshListener(this);

	private DialogInterface.OnDismissListener dismissListener = new QueueDismissListener(this);

	View.OnClickListener clickListener = new QueueClickListener2(this);

	private Handler callbackHandler = new QueueHandler2(this);

	@AfterViews
	void initViews()
	{
		// Reads the office name stored in the registOfficeName preference and shows it in the view
		// bound as officeNameText.
		officeNameText.setText(prefs.registOfficeName().get());
		// The dialog and its dismiss listener are ready before the queue request below goes out.
		loadingDialog = new LoadingDialog(activity, null, false);
		loadingDialog.setOnDismissListener(dismissListener);
		backButton.setOnClickListener(clickListener);

		footerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.include_show_more_footer, null);
		footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The footer starts hidden and is added to the list's parent rather than to the list
		// itself.
		footerView.setVisibility(View.GONE);
		Button footerButton = (Button) footerView.findViewById(R.id.moreButton);
		footerButton.setOnClickListener(clickListener);
		((ViewGroup) listView.getParent()).addView(footerView, 1);

		listView.setOnListViewRLListener(refreshListener);
		// The queue request is sent last, once every listener is attached.
		dataHelper.getQueueInfo();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Registered on every resume so queue results reach this screen's handler.
		dataHelper.setCallbackHandler(callbackHandler);
	}

}
