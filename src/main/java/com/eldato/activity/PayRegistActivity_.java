/*
 * Wires PayRegistActivity: onCreate builds the InfoFile_ preferences and the DataHelper_ instance
 * before the base onCreate, then inflates activity_pay_regist. Each setContentView overload calls
 * bindViews once the content exists. That method assigns the nine view fields, calls the helper's
 * afterSetContentView_ hook and then initViews.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class PayRegistActivity_
    extends PayRegistActivity
{

    private void initDependencies(Bundle savedInstanceState) {
        this.infoFile = new InfoFile_(this);
        this.dataHelper = DataHelper_.getInstance_(this);
    }

    private void bindViews() {
        this.patientText = ((TextView) findViewById(R.id.regist_info_patient_text));
        this.titleText = ((TextView) findViewById(R.id.topbar_title_text));
        this.hiddenButton = ((Button) findViewById(R.id.pay_cancel_button));
        this.priceText = ((TextView) findViewById(R.id.regist_fee_text));
        this.statusText = ((TextView) findViewById(R.id.regist_info_part_text));
        this.detailText = ((TextView) findViewById(R.id.pay_info_text));
        this.backButton = ((Button) findViewById(R.id.pay_back_button));
        // payButton is bound to regist_pay_button; the order screen uses pay_pay_button, while the
        // other ids are the same as there.
        this.payButton = ((Button) findViewById(R.id.regist_pay_button));
        this.closeImage = ((ImageView) findViewById(R.id.topbar_back_button));
        ((DataHelper_) dataHelper).afterSetContentView_();
        // initViews reads the intent and dereferences every field above, so it must run after all
        // of them are bound.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_regist);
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

}
