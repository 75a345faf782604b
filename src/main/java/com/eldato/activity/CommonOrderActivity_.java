/*
 * Subclass of CommonOrderActivity that performs its annotation wiring. onCreate injects prefs and
 * dataHelper. setContentView then binds titleView, nameView, orderListView and backButton by id
 * and runs initViews. Every setContentView variant rebinds, so each call runs initViews again and
 * sends another initial request.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class CommonOrderActivity_
    extends CommonOrderActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate and before any view exists, so the fields are
        // ready when binding calls initViews.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_order);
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
        dataHelper = DataHelper_.getInstance_(this);
    }

    private void bindViews() {
        titleView = ((TextView) findViewById(R.id.titleView));
        nameView = ((TextView) findViewById(R.id.nameView));
        orderListView = ((PullDownListView) findViewById(R.id.orderListView));
        backButton = ((ImageButton) findViewById(R.id.backButton));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

}
