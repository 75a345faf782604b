/*
 * Wires PayOrderActivity: onCreate builds the InfoFile_ preferences and the DataHelper_ instance
 * before the base onCreate, then inflates activity_pay_order. Each setContentView overload calls
 * bindViews after inflation. That method assigns the nine view fields, calls the helper's
 * afterSetContentView_ hook and finally fillOrderInfo.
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

public final class PayOrderActivity_
    extends PayOrderActivity
{

    private void initDependencies(Bundle savedInstanceState) {
        this.infoFile = new InfoFile_(this);
        this.dataHelper = DataHelper_.getInstance_(this);
    }

    private void bindViews() {
        this.feeText = ((TextView) findViewById(R.id.regist_fee_text));
        this.infoText = ((TextView) findViewById(R.id.pay_info_text));
        this.hiddenButton = ((Button) findViewById(R.id.pay_cancel_button));
        this.payButton = ((Button) findViewById(R.id.pay_pay_button));
        // closeImage is the top-bar back view and backButton is the screen's own button;
        // fillOrderInfo gives both the same click listener.
        this.closeImage = ((ImageView) findViewById(R.id.topbar_back_button));
        this.backButton = ((Button) findViewById(R.id.pay_back_button));
        this.patientText = ((TextView) findViewById(R.id.regist_info_patient_text));
        this.noticeText = ((TextView) findViewById(R.id.regist_info_part_text));
        this.titleText = ((TextView) findViewById(R.id.topbar_title_text));
        ((DataHelper_) dataHelper).afterSetContentView_();
        // Runs last because fillOrderInfo dereferences every view field and infoFile assigned
        // above.
        fillOrderInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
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
