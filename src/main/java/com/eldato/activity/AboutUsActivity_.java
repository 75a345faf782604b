/*
 * Subclass that wires the about screen by hand. onCreate runs initBeans, then the superclass
 * onCreate, then setContentView. Every setContentView overload then calls bindViews, which looks
 * up the views, attaches the back-button listener and calls initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldato.R;

public final class AboutUsActivity_ extends AboutUsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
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

    private void bindViews() {
        versionText = (TextView) findViewById(R.id.text_version);
        titleText = (TextView) findViewById(R.id.text_nav_title);
        View view_backButton = findViewById(R.id.button_back);
        // The listener is attached only when the inflated layout actually holds a back button.
        if (view_backButton!= null) {
            view_backButton.setOnClickListener(new AboutUsClickListener(this));
        }
        // initViews must come after the lookups above, because it writes to titleText and
        // versionText.
        initViews();
    }

    private void initBeans(Bundle savedInstanceState) {
    }
}
