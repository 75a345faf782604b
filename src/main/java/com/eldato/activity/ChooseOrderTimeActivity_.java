/*
 * Subclass of ChooseOrderTimeActivity that carries out its annotations. It fills prefs and
 * dataHelper, looks up the annotated views by id, attaches the list's item-click listener and then
 * calls initViews. Every setContentView variant binds again, so each call repeats initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class ChooseOrderTimeActivity_
    extends ChooseOrderTimeActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate, so they already exist for the base
        // class and for initViews, which runs from the setContentView call below.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_order_time);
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
        timeListView = ((PullDownListView) findViewById(R.id.orderTimeView));
        backButton = ((ImageButton) findViewById(R.id.backButton));
        titleView = ((TextView) findViewById(R.id.titleView));
        selectedTimeView = ((TextView) findViewById(R.id.selectedTimeView));
        // The list is fetched a second time as a plain AdapterView so the item-click listener can
        // be attached. The null check skips this if the layout has no orderTimeView.
        AdapterView adapterView = ((AdapterView) findViewById(R.id.orderTimeView));
        if (adapterView!= null) {
            adapterView.setOnItemClickListener(new ChooseOrderTimeItemClickListener(this));
        }
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

}
