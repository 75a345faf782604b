/*
 * Subclass of CommonQueueActivity that carries out its annotations. onCreate injects prefs and
 * dataHelper, then setContentView binds the list, title and back button by id and calls initViews.
 * Any setContentView variant binds again, so each call repeats initViews and its queue request.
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

public final class CommonQueueActivity_
    extends CommonQueueActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields are set before binding triggers
        // initViews.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_regist);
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
        // queueListView is bound to R.id.typeListView, the list id in the activity_common_regist
        // layout that this screen uses.
        queueListView = ((PullDownListView) findViewById(R.id.typeListView));
        titleView = ((TextView) findViewById(R.id.titleView));
        backButton = ((ImageButton) findViewById(R.id.backButton));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

}
