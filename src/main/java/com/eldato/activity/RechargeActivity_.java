/*
 * Final activity that fills RechargeActivity's dependencies and view fields: onCreate creates
 * prefs and dataHelper, lets the base class run, then sets the recharge layout. Every
 * setContentView overload hands off to bindViews, which looks up each view by id, runs the
 * helper's post-layout step and only then calls initViews, so initViews always sees bound fields.
 * Setting a content view a second time repeats the whole binding and runs initViews again.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;

/**
 * Final subclass of RechargeActivity that supplies prefs and dataHelper, then binds every view field
 * each time a content view is set. Views carry the ids the recharge listeners test.
 */
public final class RechargeActivity_
    extends RechargeActivity
{

    /**
     * Runs before super.onCreate, so prefs and dataHelper are already set when initViews runs.
     */
    private void initDependencies(Bundle savedInstanceState) {
        this.prefs = new InfoFile_(this);
        this.dataHelper = DataHelper_.getInstance_(this);
    }

    /**
     * findViewById returns null for any id absent from the current layout, so a different layout
     * leaves those fields null when initViews runs.
     */
    private void bindViews() {
        this.flipper = ((ViewAnimator) findViewById(R.id.flipper));
        this.backButton = ((ImageButton) findViewById(R.id.back));
        this.titleText = ((TextView) findViewById(R.id.titleText));
        this.balanceText = ((TextView) findViewById(R.id.balanceText));
        this.amountText = ((TextView) findViewById(R.id.amountText));
        this.tipText = ((TextView) findViewById(R.id.tipText));
        this.alipayAmountText = ((TextView) findViewById(R.id.alipayAmountText));
        this.unionPayAmountText = ((TextView) findViewById(R.id.unionPayAmountText));
        this.customAmountInput = ((EditText) findViewById(R.id.customAmountInput));
        this.amountOption1 = ((RadioButton) findViewById(R.id.five_amount_radio));
        this.amountOption2 = ((RadioButton) findViewById(R.id.ten_amount_radio));
        this.amountOption3 = ((RadioButton) findViewById(R.id.twenty_amount_radio));
        this.amountOption4 = ((RadioButton) findViewById(R.id.fifty_amount_radio));
        this.amountOption5 = ((RadioButton) findViewById(R.id.hundred_amount_radio));
        this.amountOption6 = ((RadioButton) findViewById(R.id.two_hundred_amount_radio));
        // nextButton takes the recharge_btn2 id and confirmButton the recharge_btn id, so code
        // that matches on ids must use these pairings.
        this.nextButton = ((Button) findViewById(R.id.recharge_btn2));
        this.confirmButton = ((Button) findViewById(R.id.recharge_btn));
        this.alipayLayout = ((LinearLayout) findViewById(R.id.alipay_option));
        this.unionPayLayout = ((LinearLayout) findViewById(R.id.unionpay_option));
        this.alipayRadio = ((RadioButton) findViewById(R.id.alipay_amount_radio));
        this.unionPayRadio = ((RadioButton) findViewById(R.id.unionpay_amount_radio));
        ((DataHelper_) dataHelper).afterSetContentView_();
        // initViews is called after every field and the helper are ready, which is what lets it
        // touch any view; calling it earlier would meet null fields.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies(savedInstanceState);
        // super.onCreate runs between dependency setup and the layout, so base-class setup has
        // prefs and dataHelper but no bound views yet.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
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
