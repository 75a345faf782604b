/*
 * Shows the registration list for the TypeInfo passed in the "typeinfo" intent extra. initViews
 * sets the title from it, prepares the loading dialog and requests the list by type id. It then
 * adds the hidden empty/retry view and the refresh listener. dataHelper replies come through
 * handler, which onResume registers. Refresh, dismiss and click events are handled by helper
 * classes built with this activity.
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
import com.eldato.data.entity.Office;
import com.eldato.data.entity.TypeInfo;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_common_regist)
public class CommonRegistActivity extends BaseActivity{
	@ViewById ImageButton backButton;
	@ViewById TextView titleView;
	@ViewById PullDownListView registListView;
	@Bean DataHelper dataHelper;
	@Pref InfoFile_ prefs;
	
	LoadingDialog loadingDialog;
	LinearLayout emptyLayout;
    private Button retryButton;
	
	TypeInfo typeInfo;
	
	Office office;
	
	
	private ListRefreshListener refreshListener = new CommonRegistListener(this); 
	
	private DialogInterface.OnDismissListener dismissListener = new CommonRegistDismissListener(this);
	
	View.OnClickListener clickListener = new CommonRegistClickListener(this);
	
	Handler handler = new CommonRegistHandler(this);
	

	@AfterViews void initViews() {
		// Without the typeinfo extra, getName below throws.
		typeInfo = (TypeInfo)getIntent().getSerializableExtra("typeinfo");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		titleView.setText(typeInfo.getName());
		
		loadingDialog = new LoadingDialog(activity, null, true);
		loadingDialog.setOnDismissListener(dismissListener);
		
		// The request goes out before the empty view and refresh listener below are created.
		dataHelper.getCommonRegist(typeInfo.getId());
		
		emptyLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.view_empty, null);
		emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		emptyLayout.setVisibility(View.GONE);
		retryButton = (Button) emptyLayout.findViewById(R.id.error_btn);
        retryButton.setOnClickListener(clickListener);
        ((ViewGroup) registListView.getParent()).addView(emptyLayout, 1);
		
        registListView.setOnListViewRLListener(refreshListener);
	}

	/**
	 * The handler is set before super.onResume on every return to the foreground, so replies to
	 * this screen's requests reach it.
	 */
	@Override protected void onResume() {
		dataHelper.setCallbackHandler(handler);
		super.onResume();
	}
	
}
