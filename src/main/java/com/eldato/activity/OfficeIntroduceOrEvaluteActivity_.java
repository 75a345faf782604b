/*
 * Subclass that carries out the annotation-declared setup for the two-tab office screen. It builds
 * prefs before super.onCreate and loads activity_office_introduce_evalute. After each
 * setContentView overload it binds the view fields by id and then runs initViews.
 */
package com.eldato.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.InfoFile_;
import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class OfficeIntroduceOrEvaluteActivity_ extends OfficeIntroduceOrEvaluteActivity {


    private void afterSetContentView_() {
        titleView = ((TextView) findViewById(R.id.titleView));
        // secondTabView takes the view with id tabView_3. The layout must hold that id, or
        // setOnClickListener in initViews meets null.
        secondTabView = ((TextView) findViewById(R.id.tabView_3));
        viewPager = ((ViewPager) findViewById(R.id.viewPager));
        imageView = ((ImageView) findViewById(R.id.imageCursor));
        firstTabView = ((TextView) findViewById(R.id.tabView_1));
        backButton = ((ImageButton) findViewById(R.id.backButton));
        // Runs last, once all six view fields are bound.
        initViews();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        initPrefs(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_introduce_evalute);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload rebinds the views and reruns initViews, so a second setContentView call
        // repeats the whole setup.
        afterSetContentView_();
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    private void initPrefs(android.os.Bundle savedInstanceState) {
        prefs = new InfoFile_(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Below SDK 5 a first back press also calls onBackPressed, and
        // super still handles the key.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) onBackPressed();
        return super.onKeyDown(keyCode, event);
    }
}
