/*
 * Shows the offices for one type, from the "typeinfo" intent extra, in a pull-down expandable list
 * of offices and their doctors. initViews sets the title and listeners, creates the loading dialog
 * and requests the offices. It then adds a hidden empty-state layout next to the list and, last,
 * attaches the pull-to-refresh listener. The click, dismiss, expand, refresh and handler objects
 * each take this activity and act on its package-visible fields. onResume registers
 * callbackHandler with dataHelper, after the first request has already been sent from onCreate.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.adapter.QueueExpandableAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.TypeInfo;
import com.eldato.view.ExpandableRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownExpandableListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EActivity(R.layout.activity_doctor_regist)
public class DoctorRegistActivity extends BaseActivity {

	@ViewById
	TextView nameView;

	@ViewById
	ImageButton backButton;

	@ViewById
	PullDownExpandableListView listView;

	@Bean
	DataHelper dataHelper;

	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;

	/**
	 * A second preferences handle beside prefs; the subclass creates a separate InfoFile_ for
	 * each.
	 */
	@Pref
	InfoFile_ registPrefs;

	TypeInfo typeInfo;
	List<Office> offices;
	List<List<Doctor>> doctors;
	QueueExpandableAdapter adapter;
	/**
	 * Package-visible so the listener and handler classes can read and change it.
	 */
	int position;
	LinearLayout footerLayout;
	private Button footerButton;

	ExpandableRefreshListener refreshListener = new RegistDialogCallback(this);
	private DialogInterface.OnDismissListener dismissListener = new RegistDialogDismissListener(
			this);
	ExpandableListView.OnGroupExpandListener groupExpandListener = new RegistGroupExpandListener(
			this);

	View.OnClickListener clickListener = new DoctorRegistClickListener(this);

	Handler callbackHandler = new DoctorRegistHandler(this);

	@AfterViews
	void initViews() {

		backButton.setOnClickListener(clickListener);
		listView.setOnGroupExpandListener(groupExpandListener);

		// The screen needs this extra; if it is missing, typeInfo is null and the next line fails.
		typeInfo = (TypeInfo) getIntent().getSerializableExtra("typeinfo");
		nameView.setText(typeInfo.getName());

		loadingDialog = new LoadingDialog(activity, null, true);

		loadingDialog.setOnDismissListener(dismissListener);
		// Sent before the empty-state layout and the refresh listener exist, so those must not be
		// needed by the request itself.
		loadRegistOffices();

		footerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.view_empty, null);
		footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
				, ViewGroup.LayoutParams.MATCH_PARENT));
		footerLayout.setVisibility(View.GONE);
		footerButton = (Button) footerLayout.findViewById(R.id.btn_footerButton);
		footerButton.setOnClickListener(clickListener);

		// Index 1 of the list's parent places the empty view in the same container as the list,
		// which is already a child there.
		ViewGroup parent = (ViewGroup) listView.getParent();
		parent.addView(footerLayout, 1);

		// Attached last, so a pull cannot start a refresh before the initial setup is done.
		listView.setOnExpandableListViewRLListener(refreshListener);
	}

	void loadRegistOffices() {
		dataHelper.getDoctorRegistOffice(typeInfo.getId());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-registered on every resume because other screens call setCallbackHandler on their
		// DataHelper too.
		dataHelper.setCallbackHandler(callbackHandler);
	}

}
