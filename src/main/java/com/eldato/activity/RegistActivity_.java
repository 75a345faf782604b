/*
 * Final activity that creates prefs and dataHelper before RegistActivity's onCreate, then sets the
 * regist layout. Each setContentView overload calls bindViews, which binds the four views, runs
 * the helper's post-layout step and then initViews, so the type request in initViews goes out
 * again on every content-view set.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

/**
 * Fills the annotated fields and runs initViews after the layout is set.
 */
public final class RegistActivity_
    extends RegistActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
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
        // backButton takes the title_back id, matching its @ViewById annotation; the other fields
        // use ids named after themselves.
        backButton = ((Button) findViewById(R.id.title_back));
        nameView = ((TextView) findViewById(R.id.nameView));
        titleView = ((TextView) findViewById(R.id.titleView));
        typeLayout = ((LinearLayout) findViewById(R.id.typeLayout));
        ((DataHelper_) dataHelper).afterSetContentView_();
        // initViews comes last because it reads prefs and the bound views.
        initViews();
    }

}
