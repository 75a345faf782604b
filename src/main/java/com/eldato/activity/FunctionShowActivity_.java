/*
 * Subclass that obtains the DataHelper before the superclass's onCreate, then sets the layout. All
 * three setContentView overloads share bindViews, which looks up the fields, attaches an
 * item-click listener to the list, calls afterSetContentView_ on the DataHelper, and calls
 * initViews.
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
import com.eldato.view.PullDownListView;

public final class FunctionShowActivity_
    extends FunctionShowActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDataHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_show);
    }

    private void initDataHelper(Bundle savedInstanceState) {
        dataHelper = DataHelper_.getInstance_(this);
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

    /**
     * The list is looked up twice: once as the typed field and once as an AdapterView to attach
     * FunctionShowItemClickListener. The null check skips that listener when the layout has no
     * such id.
     */
    private void bindViews() {
        titleView = ((TextView) findViewById(R.id.tv_title));
        backButton = ((ImageButton) findViewById(R.id.titlebar_back_btn));
        listView = ((PullDownListView) findViewById(R.id.act_function_show_list));
        AdapterView temp = (AdapterView) findViewById(R.id.act_function_show_list);
        if (temp!= null) {
            temp.setOnItemClickListener(new FunctionShowItemClickListener(this));
        }
        ((DataHelper_) dataHelper).afterSetContentView_();
        // Called last so the list and the title views are bound before initViews uses them.
        initViews();
    }

}
