/*
 * Lets the user pick a city. initViews starts a Baidu location request and asks DataHelper for the
 * cities with open hospitals, having first set callbackHandler on the DataHelper. It then adds a
 * hidden footer next to the list. Tapping a city stores its id and name in the InfoFile_
 * preferences and opens FirstChooseHospitalActivity_. The back button, location button, header row
 * and footer button all share clickListener.
 */
package com.eldato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.City;
import com.eldato.util.BaiduLocator;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_choose_city)
public class ChooseCityActivity extends BaseActivity {

    @ViewById
    ImageView backButton;

    @ViewById
    ImageView locationButton;

    @ViewById
    TextView titleView;

    @ViewById
    TextView locationText;

    @ViewById
    PullDownListView cityListView;

    @ViewById
    LinearLayout headerLayout;

    @ViewById
    ProgressBar progressBar;

    @Bean
    DataHelper dataHelper;

    @Pref
    InfoFile_ prefs;

    LoadingDialog loadingDialog;

    /**
     * Created in initViews. Its locationClient is used directly to ask for a fix.
     */
    BaiduLocator locationHelper;

    BDLocation currentLocation;

    LinearLayout footerLayout;

    private Button footerButton;
    
    private ListRefreshListener listRefreshListener = new ChooseCityListener(this);

    private DialogInterface.OnDismissListener dismissListener = new ChooseCityDismissListener(this);

    private BDLocationListener locationListener = new ChooseCityLocationListener(this);

    View.OnClickListener clickListener = new ChooseCityClickListener(this);

    Handler callbackHandler = new ChooseCityHandler(this);

    @AfterViews
    void initViews() {

        backButton.setOnClickListener(clickListener);
        locationButton.setOnClickListener(clickListener);
        headerLayout.setOnClickListener(clickListener);

        locationButton.setVisibility(View.VISIBLE);
        titleView.setText("城市选择");

        locationHelper = new BaiduLocator();
        locationHelper.startLocation(activity, locationListener);

        // Asks for a fix straight after starting, rather than waiting for the client's own timing.
        locationHelper.locationClient.requestLocation();

        // The dialog carries the dismiss listener, and callbackHandler is set on the DataHelper
        // before the city request is sent.
        loadingDialog = new LoadingDialog(activity, null, true);
        loadingDialog.setOnDismissListener(dismissListener);
        dataHelper.setCallbackHandler(callbackHandler);
        dataHelper.getOpenHospitalCity();

        // 设置footer
        footerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_footer, null);
        // Same footer setup as the other list screens: hidden, sharing clickListener, and added to
        // the list's parent at child index 1.
        footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        footerLayout.setVisibility(View.GONE);
        footerButton = (Button) footerLayout.findViewById(R.id.btn_footerButton);
        footerButton.setOnClickListener(clickListener);

        ((ViewGroup) cityListView.getParent()).addView(footerLayout, 1);

        // Pull-down refresh on the city list goes to ChooseCityListener.
        cityListView.setOnListViewRLListener(listRefreshListener);

    }

    /**
     * The id and name are written in one chained edit. apply saves them without blocking the UI
     * thread. This screen is not finished, so pressing back returns here.
     */
    @ItemClick
    void selectCity(City city) {
        prefs.edit().cityId().put(city.getId()).cityName().put(city.getName()).apply();
        startActivity(new Intent(activity, FirstChooseHospitalActivity_.class));
    }

    /**
     * Re-registers callbackHandler after super.onResume, for example when coming back from the
     * hospital screen, which may have set its own handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dataHelper.setCallbackHandler(callbackHandler);
    }

}
