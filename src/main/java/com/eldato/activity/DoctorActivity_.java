/*
 * Subclass of DoctorActivity that carries out its annotations. onCreate fills prefs and makes the
 * window-feature request for @NoTitle, then setContentView binds the views by id and calls
 * initViews. There is no DataHelper on this screen, and back-key handling is bridged for old
 * platforms.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.InfoFile_;
import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class DoctorActivity_
    extends DoctorActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies(savedInstanceState);
        // Window features must be requested before any content view is set, so injection, which
        // calls requestWindowFeature, runs ahead of setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms do not call onBackPressed() on their own
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The event still goes to the superclass after onBackPressed, so the base handling runs as
        // well.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    private void injectDependencies(Bundle savedInstanceState) {
        prefs = new InfoFile_(this);
        requestWindowFeature(1);
    }

    private void bindViews() {
        photoView = ((ImageView) findViewById(R.id.photoView));
        scheduleTabView = ((TextView) findViewById(R.id.scheduleTabView));
        infoTabView = ((TextView) findViewById(R.id.infoTabView));
        // hospitalNameView is bound to R.id.titleView and prevButton to R.id.backButton, so these
        // ids follow the layout, not the field names.
        hospitalNameView = ((TextView) findViewById(R.id.titleView));
        viewPager = ((ViewPager) findViewById(R.id.viewPager));
        nextButton = ((ImageButton) findViewById(R.id.nextButton));
        prevButton = ((ImageButton) findViewById(R.id.backButton));
        // initViews runs straight after binding, since no helper needs preparing first.
        initViews();
    }

}
