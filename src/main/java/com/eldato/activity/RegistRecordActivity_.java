/*
 * Final activity that creates prefs and dataHelper before RegistRecordActivity's onCreate and then
 * sets the record layout. Each setContentView overload runs bindViews, which binds the views,
 * attaches the long-press listeners of both lists, runs the helper's post-layout step and finally
 * initViews.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

/**
 * Fills the annotated fields, wires the long presses of both lists and runs initViews after the
 * layout is set.
 */
public final class RegistRecordActivity_
    extends RegistRecordActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_record);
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
        backButton = ((Button) findViewById(R.id.title_back));
        retryButton = ((Button) findViewById(R.id.title_retry));
        contentAnimator = ((ViewAnimator) findViewById(R.id.contentAnimator));
        doctorList = ((PullDownListView) findViewById(R.id.doctorList));
        officeList = ((PullDownListView) findViewById(R.id.officeList));
        doctorFooter = ((LinearLayout) findViewById(R.id.doctorFooter));
        officeFooter = ((LinearLayout) findViewById(R.id.officeFooter));
        typeGroup = ((RadioGroup) findViewById(R.id.typeGroup));
        indicatorView = findViewById(R.id.indicatorView);
        // The radio fields take their ids as they stand: officeRadio gets
        // registrecord_doctor_radio and doctorRadio gets registrecord_doctor_radio2.
        officeRadio = ((RadioButton) findViewById(R.id.registrecord_doctor_radio));
        doctorRadio = ((RadioButton) findViewById(R.id.registrecord_doctor_radio2));
        // The list is looked up again as an AdapterView; the null check skips the listener instead
        // of throwing when the layout has no such id.
        AdapterView<?> _view_doctorList = (AdapterView<?>) findViewById(R.id.doctorList);
        if (_view_doctorList!=null) {
            // doctorList gets a RegistRecordActionLongClickListener and officeList a
            // RegistRecordMenuLongClickListener, each given this activity.
            _view_doctorList.setOnItemLongClickListener(new RegistRecordActionLongClickListener(this));
        }
        AdapterView<?> _view_officeList = (AdapterView<?>) findViewById(R.id.officeList);
        if (_view_officeList!=null) {
            _view_officeList.setOnItemLongClickListener(new RegistRecordMenuLongClickListener(this));
        }
        ((DataHelper_) dataHelper).afterSetContentView_();
        // initViews runs after the listeners are set, so by then both lists already answer long
        // presses.
        initViews();
    }

}
