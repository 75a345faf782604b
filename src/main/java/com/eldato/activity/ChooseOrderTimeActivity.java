/*
 * Lets the user pick a time slot for an office, doctor, date and time tag that are already chosen
 * and read from the InfoFile_ preferences. initViews builds the screen, registers the handler with
 * dataHelper and sends the first getOrderTime request. Results, list refreshes, dialog dismissal
 * and clicks go through helper classes that are each built with this activity. Tapping a schedule
 * stores its fee, id and time range back into the preferences, then moves on to payment or to card
 * selection.
 */
package com.eldato.activity;

import com.eldato.R;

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

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Schedule;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_choose_order_time)
public class ChooseOrderTimeActivity extends BaseActivity{
	@ViewById TextView titleView;
	@ViewById TextView selectedTimeView;
	@ViewById ImageButton backButton;
	@ViewById PullDownListView timeListView;
	@Bean DataHelper dataHelper;
	@Pref InfoFile_ prefs;
	
	LoadingDialog loadingDialog;
	LinearLayout emptyLayout;
    private Button retryButton;
	
	private ListRefreshListener refreshListener = new ChooseOrderTimeListCallback(this);
	
	private DialogInterface.OnDismissListener dismissListener = new ChooseOrderTimeDismissListener(this);
	
	View.OnClickListener clickListener = new ChooseOrderTimeClickListener(this);
	
	Handler handler = new ChooseOrderTimeHandler(this);
	
	/**
	 * Every argument comes from preferences written earlier in the booking flow, so each call
	 * repeats the same query unless those preferences change.
	 */
	void loadOrderTime() {
		dataHelper.getOrderTime(prefs.registOfficeId().get(), 
				prefs.registDoctorId().get(), 
				prefs.registDate().get(), 
				prefs.registTimeTag().get(), 
				prefs.orderCid().get());
	}
	
	@AfterViews void initViews() {
		titleView.setText("选择时间段");
		// Keeps only the first 10 characters of registDate, so the stored date must be at least
		// that long or substring throws.
		selectedTimeView.setText("您选择了  "+prefs.registDate().get().substring(0, 10)+" "+prefs.registTimeTag().get());
		backButton.setOnClickListener(clickListener);
		
		// Empty/error view placed above the list inside the same parent
		emptyLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.view_empty, null);
		emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		emptyLayout.setVisibility(View.GONE);
		retryButton = (Button) emptyLayout.findViewById(R.id.error_btn);
        retryButton.setOnClickListener(clickListener);
        ((ViewGroup) timeListView.getParent()).addView(emptyLayout, 1);
		
		timeListView.setOnListViewRLListener(refreshListener);
		
		loadingDialog = new LoadingDialog(activity, null, true);
		loadingDialog.setOnDismissListener(dismissListener);
		// The handler is registered here as well as in onResume because initViews runs during
		// onCreate, so it is in place before loadOrderTime sends the first request.
		dataHelper.setCallbackHandler(handler);
		
		loadOrderTime();
	}
	
	/**
	 * All three values go into one editor and are written with a single apply. A logged-in user
	 * (isLogined2) with a non-empty registCureCard goes straight to PayOrderActivity_. Otherwise
	 * CardListActivity_ opens through startActivityWithLogin, with regOrOrd set to true and the
	 * stored hospital id.
	 */
	@ItemClick void onScheduleClick(Schedule schedule) {
		prefs.edit()
			.registFee().put(schedule.getTotalFee())
			.registScheduleId().put(schedule.getId())
			.registTimeRange().put(schedule.getTimeRange()).apply();
		if(app.isLogined2() && !prefs.registCureCard().get().equals("")){
			Intent intent = new Intent(activity, PayOrderActivity_.class);
			startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.putExtra("regOrOrd", true);
			intent.putExtra("hosiptalId", prefs.registHospitalId().get());
			startActivityWithLogin(CardListActivity_.class, intent);
		}
	}

	/**
	 * Sets the handler again each time the screen returns to the foreground, so replies to
	 * dataHelper requests made from here reach this screen.
	 */
	@Override protected void onResume() {
		super.onResume();
		dataHelper.setCallbackHandler(handler);
	}
	
}
