/*
 * Account screen with a balance and a paged recharge list. initViews registers uiHandler with the
 * shared dataHelper, requests the balance and page 1 of recharges, and builds the loading dialog.
 * It also inserts a hidden empty-state overlay next to the pull-down list. A result with request
 * code 1 and RESULT_OK reloads the balance and page 1, and onResume registers uiHandler again each
 * time the screen comes back to the front.
 */
package com.eldato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.adapter.RechargeAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Recharge;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EActivity(R.layout.activity_account_info)
@NoTitle
public class AccountInfoActivity extends BaseActivity {

	@ViewById
	TextView titleText, hintText;

	@ViewById
	ImageButton backButton;

	@ViewById
	Button rechargeButton;

	@ViewById
	PullDownListView listView;

	@Pref
	InfoFile_ prefs;

	LinearLayout overlayLayout;

	private Button overlayButton;

	@Bean
	DataHelper dataHelper;

	/**
	 * The page of recharges to request; it is reset to 1 whenever the list is reloaded from the
	 * top.
	 */
	int pageIndex;

	LoadingDialog loadingDialog;

	List<Recharge> recharges;
	RechargeAdapter rechargeAdapter;

	private ListRefreshListener refreshListener = new AccountInfoListener(this);

	private DialogInterface.OnDismissListener dismissListener = new AccountDialogDismissListener(
			this);

	private View.OnClickListener clickListener = new AccountInfoClickListener(this);

	Handler uiHandler = new AccountInfoHandler(this);

	/**
	 * Sends 0 and the current page to dataHelper and returns nothing; initViews sets the callback
	 * handler before the first call.
	 */
	void loadRecharges() {
		dataHelper.getRecharges(0, pageIndex);
	}

	@AfterViews
	void initViews() {
		backButton.setOnClickListener(clickListener);
		titleText.setText("帐户信息");
		dataHelper.setCallbackHandler(uiHandler);
		dataHelper.getEldatoBalance();
		pageIndex = 1;
		loadRecharges();
		loadingDialog = new LoadingDialog(activity, null, true);
		loadingDialog.setOnDismissListener(dismissListener);

		rechargeButton.setOnClickListener(clickListener);

		overlayLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.view_empty, null);
		// -1 is MATCH_PARENT for both width and height, so the overlay fills its parent once made
		// visible.
		overlayLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		overlayLayout.setVisibility(View.GONE);
		overlayButton = (Button) overlayLayout.findViewById(R.id.button_reload);
		overlayButton.setOnClickListener(clickListener);
		ViewGroup layout = (ViewGroup) listView.getParent();
		// Index 1 places the overlay right after the first child of the list's parent container,
		// and it stays GONE until shown.
		layout.addView(overlayLayout, 1);
		
		listView.setOnListViewRLListener(refreshListener);
		// Enables loading further pages; the pull events go to refreshListener, set just above.
		listView.setEnabledMore(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK triggers a reload; any other result leaves the
		// balance and list as they are.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			dataHelper.getEldatoBalance();
			pageIndex = 1;
			loadRecharges();
			loadingDialog = new LoadingDialog(activity, null, true);
		}
	}

	@Override
	protected void onResume() {
		// Registered before super.onResume, so the handler is in place while the screen resumes.
		dataHelper.setCallbackHandler(uiHandler);
		super.onResume();
	}
}
