/*
 * Lists hospitals one page at a time and handles a pick in one of two modes. resetList clears the
 * held list, sets page to 1 and requests that page. page and hospitals are package-visible, so the
 * helper objects built with this activity can read and change them. When the "addCureCard" extra
 * is true, a pick returns the hospital's name and id to the caller. Otherwise the pick is stored
 * as the registration hospital and HospitalActivity_ is opened.
 */
package com.eldato.activity;

import android.app.Activity;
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
import com.eldato.adapter.HospitalAdapter;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Hospital;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EActivity(R.layout.activity_choose_hospital)
@NoTitle
public class ChooseHospitalActivity extends BaseActivity {

    @ViewById
    TextView titleView;

    @ViewById
    ImageButton backButton;

    @ViewById
    PullDownListView hospitalListView;

    @Bean
    DataHelper dataHelper;

    LoadingDialog loadingDialog;

    @Pref
    InfoFile_ prefs;

    /**
     * The page number sent to the hospital query. resetList sets it to 1.
     */
    int page;

    List<Hospital> hospitals;

    HospitalAdapter hospitalAdapter;

    LinearLayout footerLayout;

    private Button footerButton;

    private ListRefreshListener listRefreshListener = new ChooseHospitalListCallback(this);

    private DialogInterface.OnDismissListener dismissListener = new ChooseHospitalDismissListener(this);

    private View.OnClickListener clickListener = new ChooseHospitalClickListener(this);

    Handler callbackHandler = new ChooseHospitalHandler(this);

    /**
     * The held list is cleared and page set to 1 before the request goes out, so a reset always
     * starts from the first page.
     */
    void resetList() {
        hospitals = null;
        page = 1;
        loadHospitals();
    }

    @AfterViews
    void initViews() {
        titleView.setText("选择医院");
        backButton.setVisibility(View.VISIBLE);

        // Set before resetList so the first page's reply has this screen's handler in place.
        dataHelper.setCallbackHandler(callbackHandler);

        loadingDialog = new LoadingDialog(activity, null, true);
        loadingDialog.setOnDismissListener(dismissListener);

        // The first page is requested before the footer and refresh listener below are set up.
        resetList();

        backButton.setOnClickListener(clickListener);
        // 设置footer
        footerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_footer, null);
        footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        footerLayout.setVisibility(View.GONE);
        footerButton = (Button) footerLayout.findViewById(R.id.btn_footerButton);
        footerButton.setOnClickListener(clickListener);

        ((ViewGroup) hospitalListView.getParent()).addView(footerLayout, 1);

        hospitalListView.setOnListViewRLListener(listRefreshListener);
        // Turns on the list's load-more behaviour, which is what makes paging beyond page 1
        // possible.
        hospitalListView.setEnabledMore(true);

    }

    @ItemClick
    void selectHospital(Hospital hospital) {
        // Read from the launching intent on every tap, defaulting to false.
        boolean addCureCard = getIntent().getBooleanExtra("addCureCard", false);
        Intent intent = new Intent();
        // A null hospital in add-card mode falls into the else branch. That branch also checks for
        // null, so nothing happens. For example, addCureCard true with hospital null leaves the
        // screen open and sets no result.
        if (addCureCard && (hospital != null)) {
            intent.putExtra("hospitalName", hospital.getHospitalName());
            intent.putExtra("hospitalId", hospital.getHospitalID());
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        } else {
            if (hospital != null) {
                prefs.edit()
                        .registHospitalId().put(hospital.getHospitalID())
                        .registHospitalName().put(hospital.getHospitalName())
                        .apply();
                // The intent carries no extras. HospitalActivity_ gets the choice only through the
                // preferences written just above.
                intent.setClass(activity, HospitalActivity_.class);
                startActivity(intent);
            }
        }

    }

    /**
     * The first argument is always 0, and the second is the current page.
     */
    void loadHospitals() {
        dataHelper.getHospitals(0, page);
    }

    /**
     * Runs before super.onResume so returning from HospitalActivity_ gives this screen back its
     * handler.
     */
    @Override
    protected void onResume() {
        dataHelper.setCallbackHandler(callbackHandler);
        super.onResume();
    }

}
