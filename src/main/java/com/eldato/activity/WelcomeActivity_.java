/*
 * Sets up the welcome screen. onCreate creates the prefs file before the superclass and the
 * layout. Every setContentView overload then finds the pager, attaches a WelcomeClickListener to
 * the start button if it exists, and calls initPages.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.eldato.data.InfoFile_;

public final class WelcomeActivity_ extends WelcomeActivity {
    private void initDependencies_(Bundle savedInstanceState) {
        // prefs must exist before initPages, which writes the welcome code while the content view
        // is being set.
        prefs = new InfoFile_(this);
    }

    private void afterSetContentView_() {
        pager = ((ViewPager) (findViewById(R.id.vp_welcome)));
        {
            View view = findViewById(R.id.btn_start);
            // A layout without the start button simply gets no click listener.
            if (view != null) {
                view.setOnClickListener(new WelcomeClickListener(this));
            }
        }
        initPages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }
}
