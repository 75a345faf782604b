/*
 * Unchecks all six preset amounts when the amount input is edited by hand.
 */
package com.eldato.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 充值金额输入框监听器
 */
class RechargeTextWatcher implements TextWatcher {

    final RechargeActivity activity;

    RechargeTextWatcher(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // RechargeAmountListener sets paying just before it writes a preset, so that change keeps
        // its preset checked. Resetting paying afterwards means the next edit, typed by the user,
        // clears the presets.
        if (!activity.paying) {
            activity.amountOption1.setChecked(false);
            activity.amountOption2.setChecked(false);
            activity.amountOption3.setChecked(false);
            activity.amountOption4.setChecked(false);
            activity.amountOption5.setChecked(false);
            activity.amountOption6.setChecked(false);
        }
        activity.paying = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
