/*
 * Shows the offices of one type, taken from the "typeinfo" intent extra, as an expandable list of
 * offices and their doctors, reusing the activity_doctor_order layout. initViews wires the back
 * button and group-expand listener, sets the title, creates the loading dialog, requests the
 * offices and then adds a hidden empty-state layout beside the list. Unlike the order screen it
 * has no pull-to-refresh listener or date filter. The click, dismiss, expand and handler objects
 * each receive this activity and work on its fields; onResume registers callbackHandler with
 * dataHelper.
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

import com.eldato.adapter.DoctorExpandableAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.TypeInfo;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

/**
 * 现场排队
 * 
 */
@EActivity(R.layout.activity_doctor_order)
public class DoctorQueueActivity extends BaseActivity {

	@ViewById
	TextView nameView;

	@ViewById
	ImageButton backButton;

	@ViewById
	ExpandableListView listView;

	@Bean
	DataHelper dataHelper;

	@Pref
	InfoFile_ prefs;

	LoadingDialog loadingDialog;

	TypeInfo typeInfo;
	List<Office> offices;
	List<List<Doctor>> doctors;
	DoctorExpandableAdapter adapter;
	/**
	 * Package-visible so the listener and handler classes can read and change it.
	 */
	int position;
	LinearLayout footerLayout;
	private Button footerButton;

	private DialogInterface.OnDismissListener dismissListener = new QueueDialogDismissListener(
			this);
	ExpandableListView.OnGroupExpandListener groupExpandListener = new QueueGroupExpandListener(
			this);

	View.OnClickListener clickListener = new QueueClickListener(this);

	Handler callbackHandler = new QueueHandler(this);

	@AfterViews
	void initViews() {

		backButton.setOnClickListener(clickListener);
		listView.setOnGroupExpandListener(groupExpandListener);

		// Without this extra typeInfo stays null and getName fails on the next line.
		typeInfo = (TypeInfo) getIntent().getSerializableExtra("typeinfo");
		nameView.setText(typeInfo.getName());

		loadingDialog = new LoadingDialog(activity, null, true);

		loadingDialog.setOnDismissListener(dismissListener);
		// The request goes out before footerLayout is created below, and before onResume registers
		// callbackHandler.
		loadQueueOffices();

		footerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.view_empty, null);
		footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
				, ViewGroup.LayoutParams.MATCH_PARENT));
		footerLayout.setVisibility(View.GONE);
		footerButton = (Button) footerLayout.findViewById(R.id.btn_footerButton);
		footerButton.setOnClickListener(clickListener);

		// Added at index 1 of the list's parent so the empty view shares the list's container; the
		// list itself is already a child there, so the index is valid.
		ViewGroup parent = (ViewGroup) listView.getParent();
		parent.addView(footerLayout, 1);

	}

	void loadQueueOffices() {
		dataHelper.getDoctorQueueOffice(typeInfo.getId());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume so this screen gets the callbacks again after another screen has set
		// its own handler.
		dataHelper.setCallbackHandler(callbackHandler);
	}

}
