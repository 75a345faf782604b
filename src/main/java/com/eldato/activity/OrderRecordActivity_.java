/*
 * Subclass that carries out the annotation-declared setup for the record list. It gets dataHelper
 * before super.onCreate and loads activity_order_record. After any setContentView overload it
 * binds the views, hooks long presses, runs dataHelper's own after-layout step, then calls
 * initViews.
 */
package com.eldato.activity;

import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.view.PullDownListView;

public final class OrderRecordActivity_ extends OrderRecordActivity {

    private void initDataHelper(android.os.Bundle savedInstanceState) {
        // dataHelper has to exist before setContentView leads to initViews, which calls
        // loadRecords on it.
        dataHelper = DataHelper_.getInstance_(this);
    }

    private void afterSetContentView_() {
        backButton = ((ImageButton) findViewById(R.id.backButton));
        listView = ((PullDownListView) findViewById(R.id.listView));
        titleView = ((TextView) findViewById(R.id.titleView));
        rightButton = ((ImageButton) findViewById(R.id.rightButton));
        AdapterView<?> _view_listView = (AdapterView<?>) findViewById(R.id.listView);
        // The long-click listener is attached only when the id resolves to a view; the cast throws
        // if that view is not an AdapterView.
        if (_view_listView!=null) {
            _view_listView.setOnItemLongClickListener(new OrderRecordItemLongClickListener(this));
        }
        ((DataHelper_) dataHelper).afterSetContentView_();
        // Comes after dataHelper's afterSetContentView_, so that step is done before initViews
        // sends the first request.
        initViews();
    }


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        initDataHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
}
