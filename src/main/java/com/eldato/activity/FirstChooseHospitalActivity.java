/*
 * Shows the hospitals of the city stored in preferences as swipeable pages, with one dot indicator
 * per page and a row of action buttons. initViews wires the listeners and calls loadHospitals.
 * loadHospitals registers callbackHandler on the DataHelper, opens a loading dialog, clears the
 * pager with an empty list and requests hospitals for infoFile's city id. The reply goes to that
 * handler object, which holds this activity. onNewIntent reloads for the city currently saved, and
 * onResume shows or hides two buttons according to login state.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Hospital;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@EActivity(R.layout.activity_choose_hospital_first)
public class FirstChooseHospitalActivity extends BaseActivity {
    @ViewById
    ViewPager hospitalPager;
    @ViewById
    Button registerButton, reserveButton, queueButton, inspectionButton, cityButton;
    @ViewById
    ImageButton backButton, searchButton;
    @ViewById
    LinearLayout emptyLayout;
    @ViewById
    RelativeLayout contentLayout;
    @Pref
    InfoFile_ infoFile;
    @Bean
    DataHelper dataHelper;
    @ViewById
    LinearLayout indicatorLayout;
    /**
     * One inflated page per hospital. It is replaced by a new list on every showHospitals call.
     */
    private ArrayList<View> pageViews;

    List<Hospital> hospitals;
    private ImageView indicatorView;
    /**
     * Parallel to pageViews: index i is the dot for page i.
     */
    ImageView[] indicatorViews;
    LoadingDialog loadingDialog;
    View.OnClickListener clickListener = new FirstChooseHospitalClickListener(this);
    ViewPager.OnPageChangeListener pageChangeListener = new FirstChooseHospitalPageListener(this);
    Handler callbackHandler = new FirstChooseHospitalHandler(this);

    DialogInterface.OnDismissListener dismissListener = new FirstChooseHospitalDismissListener(this);

    /**
     * For each hospital, inflates a page, starts an image load for its main picture, fills four
     * text fields, and shows each feature label only when its flag equals 1. Any other value, such
     * as 0 or 2, hides the label.
     */
    void showHospitals(List<Hospital> hospitalList) {
        this.hospitals = hospitalList;
        final com.image.fetch.ImageFetcher imageLoader = com.image.fetch.ImageFetcher.getInstance(activity);
        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        for (int i = 0; i < hospitals.size(); ++i) {
            View view = inflater.inflate(R.layout.page_first_hospital, null);
            // The background task receives the page view, so the loaded image is tied to that
            // page. requireNonNull throws here if getInstance returned null, rather than failing
            // inside the task.
            imageLoader.load(this.hospitals.get(i).getMainDrawableUrl(), new FirstChooseHospitalBackgroundTask(this, Objects.requireNonNull(imageLoader),view));
            ((TextView) view.findViewById(R.id.hospital_name)).setText(hospitals.get(i).getHospitalName());
            ((TextView) view.findViewById(R.id.hospital_type)).setText(hospitals.get(i).getType());
            ((TextView) view.findViewById(R.id.hospital_kind)).setText(hospitals.get(i).getKind());
            ((TextView) view.findViewById(R.id.hospital_level)).setText(hospitals.get(i).getLevel());
            ((TextView) view.findViewById(R.id.hospital_reserve)).setVisibility(hospitals.get(i).getReservation() == 1 ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.hospital_register)).setVisibility(hospitals.get(i).getRegistered() == 1 ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.hospital_queue)).setVisibility(hospitals.get(i).getQueue() == 1 ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.hospital_inspection)).setVisibility(hospitals.get(i).getInspeciton() == 1 ? View.VISIBLE : View.GONE);
            // Pages are added in list order, so page i always shows hospitals.get(i).
            pageViews.add(view);
        }
        // The array is sized to the page count. For an empty list both are zero-length and no dot
        // is added.
        indicatorViews = new ImageView[pageViews.size()];
        for (int i = 0; i < pageViews.size(); ++i) {
            indicatorView = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so each dot gets 10 px on each side, 20 px
            // between neighbours.
            params.leftMargin = 10;
            params.rightMargin = 10;
            indicatorView.setLayoutParams(params);
            indicatorViews[i] = indicatorView;
            // Only the first dot starts focused, matching page 0 of the newly set adapter.
            if (i == 0) {
                indicatorViews[i].setBackgroundResource(R.drawable.choose_hos_big_indicator_focused);
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.choose_hos_big_indicator);
            }
            // showHospitals never clears indicatorLayout itself. Two calls with non-empty lists
            // and no removeAllViews in between would leave both sets of dots.
            indicatorLayout.addView(indicatorViews[i]);
        }
        // Each call installs a new adapter, so the pages from any earlier list are replaced.
        hospitalPager.setAdapter(new FirstChooseHospitalPagerAdapter(this, pageViews));
        hospitalPager.setOnPageChangeListener(pageChangeListener);
    }


    /**
     * Requests a fresh hospital list unless a loading dialog is already showing. For example, a
     * second call while the first request's dialog is still up does nothing.
     */
    void loadHospitals() {
        // The handler is registered before the request is sent.
        dataHelper.setCallbackHandler(callbackHandler);
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(activity, null, true);
            Log.e("first","load");
            // An empty list clears the pager while the new data loads. With zero pages, no dots
            // are added.
            showHospitals(new ArrayList<Hospital>());
            loadingDialog.setOnDismissListener(dismissListener);
            // The city id is read from preferences at request time, so a city changed elsewhere is
            // picked up by onNewIntent.
            dataHelper.getHospitals(infoFile.cityId().get());
        }
    }

    /**
     * Swaps the content area for the empty layout and disables three buttons. It gives queueButton
     * a refresh listener, and that is the only place in this class where queueButton gets one.
     */
    final void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        reserveButton.setEnabled(false);
        registerButton.setEnabled(false);
        inspectionButton.setEnabled(false);
        queueButton.setOnClickListener(new FirstChooseHospitalRefreshListener(this));
    }

    /**
     * queueButton is not among the buttons wired to clickListener here.
     */
    @AfterViews
    void initViews() {
        inspectionButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        reserveButton.setOnClickListener(clickListener);
        cityButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        // Starts the first load while the view is being built.
        loadHospitals();
        cityButton.setText(infoFile.cityName().get());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The label is updated, then a reload starts, then the old dots are removed. Clearing
        // after loadHospitals still works because the immediate showHospitals call inside it adds
        // no dots for an empty list.
        super.onNewIntent(intent);
        cityButton.setText(infoFile.cityName().get());
        loadHospitals();
        indicatorLayout.removeAllViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a login or logout made on another screen shows up when
        // returning here.
        if (app.isLogined2()) {
            registerButton.setVisibility(View.GONE);
            inspectionButton.setVisibility(View.GONE);
        } else {
            registerButton.setVisibility(View.VISIBLE);
            inspectionButton.setVisibility(View.VISIBLE);
        }
    }
}
