/*
 * Subclass that carries out what the annotations on FirstChooseHospitalActivity declare. onCreate
 * creates the preference wrapper and the DataHelper before calling the superclass, then sets the
 * layout. Each setContentView overload binds the @ViewById fields by resource id, calls
 * afterSetContentView_ on the DataHelper, and calls initViews. Because initViews reads preferences
 * and starts a hospital request, both dependencies must be set before any setContentView call.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class FirstChooseHospitalActivity_
    extends FirstChooseHospitalActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields are needed by initViews, which runs inside setContentView during this
        // onCreate.
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_hospital_first);
    }

    private void initDependencies(Bundle savedInstanceState) {
        // initViews and loadHospitals read cityName and cityId through this object.
        infoFile = new InfoFile_(this);
        dataHelper = DataHelper_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Several ids differ from their field names: hospitalPager is content_pager and backButton
        // is back_button. A missing id leaves the field null, and initViews then fails.
        cityButton = ((Button) findViewById(R.id.city_button));
        searchButton = ((ImageButton) findViewById(R.id.search_button));
        indicatorLayout = ((LinearLayout) findViewById(R.id.indicator_layout));
        registerButton = ((Button) findViewById(R.id.register_button));
        reserveButton = ((Button) findViewById(R.id.reserve_button));
        inspectionButton = ((Button) findViewById(R.id.inspection_button));
        // queueButton is bound to the view with id action_button. showEmptyState's refresh
        // listener is therefore attached to that view.
        queueButton = ((Button) findViewById(R.id.action_button));
        hospitalPager = ((ViewPager) findViewById(R.id.content_pager));
        backButton = ((ImageButton) findViewById(R.id.back_button));
        contentLayout = ((RelativeLayout) findViewById(R.id.content_layout));
        emptyLayout = ((LinearLayout) findViewById(R.id.empty_layout));
        ((DataHelper_) dataHelper).afterSetContentView_();
        // initViews calls loadHospitals, so every setContentView call also sends a hospital
        // request.
        initViews();
    }

    @Override
    public void setContentView(View view) {
        // Same bindings as the int overload. All three copies must stay in step.
        super.setContentView(view);
        cityButton = ((Button) findViewById(R.id.city_button));
        searchButton = ((ImageButton) findViewById(R.id.search_button));
        indicatorLayout = ((LinearLayout) findViewById(R.id.indicator_layout));
        registerButton = ((Button) findViewById(R.id.register_button));
        reserveButton = ((Button) findViewById(R.id.reserve_button));
        inspectionButton = ((Button) findViewById(R.id.inspection_button));
        queueButton = ((Button) findViewById(R.id.action_button));
        hospitalPager = ((ViewPager) findViewById(R.id.content_pager));
        backButton = ((ImageButton) findViewById(R.id.back_button));
        contentLayout = ((RelativeLayout) findViewById(R.id.content_layout));
        emptyLayout = ((LinearLayout) findViewById(R.id.empty_layout));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Third copy of the same bindings, followed by the same request-starting initViews call.
        super.setContentView(view, params);
        cityButton = ((Button) findViewById(R.id.city_button));
        searchButton = ((ImageButton) findViewById(R.id.search_button));
        indicatorLayout = ((LinearLayout) findViewById(R.id.indicator_layout));
        registerButton = ((Button) findViewById(R.id.register_button));
        reserveButton = ((Button) findViewById(R.id.reserve_button));
        inspectionButton = ((Button) findViewById(R.id.inspection_button));
        queueButton = ((Button) findViewById(R.id.action_button));
        hospitalPager = ((ViewPager) findViewById(R.id.content_pager));
        backButton = ((ImageButton) findViewById(R.id.back_button));
        contentLayout = ((RelativeLayout) findViewById(R.id.content_layout));
        emptyLayout = ((LinearLayout) findViewById(R.id.empty_layout));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

}
