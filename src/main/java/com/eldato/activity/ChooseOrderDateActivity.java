/*
 * Shows the available dates for an office and doctor chosen on earlier screens and lets the user
 * pick one. The office, doctor and the "orderCid" value are read from the InfoFile_ preferences.
 * initViews shows the current choice, adds the hidden footer, sets the refresh listener and
 * loading dialog, sets callbackHandler on the DataHelper and then requests the dates. Picking a
 * schedule with status 1 stores its date and time range and opens ChooseOrderTimeActivity_. Any
 * other status only shows a toast.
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

@EActivity(R.layout.activity_choose_order_date)
public class ChooseOrderDateActivity extends BaseActivity {

    @ViewById
    TextView titleView;

    @ViewById
    TextView selectedText;

    @ViewById
    ImageButton backButton;

    @ViewById
    PullDownListView dateListView;

    @Bean
    DataHelper dataHelper;

    @Pref
    InfoFile_ prefs;

    LoadingDialog loadingDialog;

    LinearLayout footerLayout;

    private Button footerButton;

    private ListRefreshListener listRefreshListener = new ChooseOrderDateListCallback(this);

    View.OnClickListener clickListener = new ChooseOrderDateClickListener(this);

    private DialogInterface.OnDismissListener dismissListener = new ChooseOrderDateDismissListener(this);

    Handler callbackHandler = new ChooseOrderDateHandler(this);

    /**
     * Reads all three values from preferences each time, so it always uses what earlier screens
     * stored last.
     */
    void loadOrderDates() {
        dataHelper.getOrderDate(prefs.registOfficeId().get(), prefs.registDoctorId().get(), prefs.orderCid().get());
    }

    @AfterViews
    void initViews() {
        titleView.setText("选择日期");
        // Built from the office and doctor names stored by the earlier screens.
        selectedText.setText("您选择了  " + prefs.registOfficeName().get() + "  " + prefs.registDoctorName().get());
        backButton.setOnClickListener(clickListener);

        // 设置footer
        footerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_footer, null);
        footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        footerLayout.setVisibility(View.GONE);
        footerButton = (Button) footerLayout.findViewById(R.id.btn_footerButton);
        footerButton.setOnClickListener(clickListener);

        ((ViewGroup) dateListView.getParent()).addView(footerLayout, 1);

        dateListView.setOnListViewRLListener(listRefreshListener);

        // callbackHandler is set before loadOrderDates, so the date request is the last step of
        // setup.
        loadingDialog = new LoadingDialog(activity, null, true);
        loadingDialog.setOnDismissListener(dismissListener);
        dataHelper.setCallbackHandler(callbackHandler);
        loadOrderDates();
    }

    @ItemClick
    void selectSchedule(Schedule schedule) {
        // Only status 1 counts as open. For example, a schedule with status 0 or 2 shows the
        // "fully booked" toast and stays on this screen.
        if (schedule.getStatus() != 1) {
            showShortToast("对不起，该时段已约满，请选择其他时段");
        } else {
            // The date and time range are saved in one edit before the time screen opens, because
            // that screen gets no intent extras.
            prefs.edit()
                    .registDate().put(schedule.getDate())
                    .registTimeTag().put(schedule.getTimeRange())
                    .apply();
            startActivity(new Intent(activity, ChooseOrderTimeActivity_.class));
        }

    }

    /**
     * Re-registers callbackHandler after returning, for example from the time screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dataHelper.setCallbackHandler(callbackHandler);
    }

}
