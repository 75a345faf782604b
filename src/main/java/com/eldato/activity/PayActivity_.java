/*
 * Wires PayActivity to its layout and helpers: onCreate first builds the InfoFile_ preferences and
 * the DataHelper_ instance, then runs the base onCreate, then inflates activity_regist_info. Every
 * setContentView overload calls bindViews after the superclass has set the content, so views are
 * looked up only once a view tree exists. The superclass initViews runs last, with all views and
 * dependencies already set.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

public final class PayActivity_
    extends PayActivity
{

    /**
     * Runs before super.onCreate, so prefs and dataHelper are already assigned when the base
     * onCreate executes; savedInstanceState is not read.
     */
    private void initDependencies(Bundle savedInstanceState) {
        this.prefs = new InfoFile_(this);
        this.dataHelper = DataHelper_.getInstance_(this);
    }

    /**
     * Casts each looked-up view to its field's type; an id absent from the inflated layout leaves
     * that field null. The helper's afterSetContentView_ hook and then initViews run only after
     * every field is assigned.
     */
    private void bindViews() {
        this.unionPayLabel = ((TextView) findViewById(R.id.pay_unionpay_label));
        this.alipayLabel = ((TextView) findViewById(R.id.pay_alipay_label));
        this.submitButton = ((Button) findViewById(R.id.pay_submit_button));
        this.detailView = ((TextView) findViewById(R.id.pay_detail_text));
        this.unionPayRadio = ((RadioButton) findViewById(R.id.pay_unionpay_radio));
        this.patientNameView = ((TextView) findViewById(R.id.pay_patient_text));
        this.payButton = ((Button) findViewById(R.id.pay_confirm_button));
        this.unionPayLayout = ((LinearLayout) findViewById(R.id.pay_unionpay_layout));
        this.alipayLayout = ((LinearLayout) findViewById(R.id.pay_alipay_layout));
        this.feeTypeView = ((TextView) findViewById(R.id.pay_fee_text));
        this.feeView = ((TextView) findViewById(R.id.regist_fee_text));
        this.balanceLayout = ((LinearLayout) findViewById(R.id.pay_balance_layout));
        this.orderNoView = ((TextView) findViewById(R.id.pay_order_text));
        this.titleView = ((TextView) findViewById(R.id.topbar_title_text));
        this.balanceCheck = ((CheckBox) findViewById(R.id.pay_balance_check));
        this.hospitalNameView = ((TextView) findViewById(R.id.topbar_title_right_text));
        this.alipayRadio = ((RadioButton) findViewById(R.id.pay_alipay_radio));
        this.backButton = ((ImageButton) findViewById(R.id.topbar_back_button));
        this.balanceLabel = ((TextView) findViewById(R.id.pay_fee_label));
        ((DataHelper_) dataHelper).afterSetContentView_();
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The layout inflated here is activity_regist_info; this call enters the override below,
        // which triggers bindViews.
        setContentView(R.layout.activity_regist_info);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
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
