/*
 * Makes the six preset amount buttons work as a single choice and copies the picked amount into
 * the custom amount input. When a button is checked, this sets paying, writes the amount, moves
 * the cursor to the end, and unchecks the other five. Unchecked events do nothing.
 */
package com.eldato.activity;

import android.widget.CompoundButton;

import com.eldato.R;

/**
 * 充值金额监听器
 */
class RechargeAmountListener implements CompoundButton.OnCheckedChangeListener {

    final RechargeActivity activity;

    RechargeAmountListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // paying must be set before setText. RechargeTextWatcher sees it during the text
            // change, skips clearing the presets, and then resets it.
            activity.paying = true;
            // Each preset writes a fixed text; an id outside these six leaves the text as it is.
            switch (buttonView.getId()) {
            case R.id.five_amount_radio: // 设置输入框金额
                activity.customAmountInput.setText("10");
                break;
            case R.id.ten_amount_radio: // 设置输入框金额
                activity.customAmountInput.setText("20");
                break;
            case R.id.twenty_amount_radio: // 设置输入框金额
                activity.customAmountInput.setText("50");
                break;
            case R.id.fifty_amount_radio: // 设置输入框金额
                activity.customAmountInput.setText("100");
                break;
            case R.id.hundred_amount_radio: // 设置输入框金额
                activity.customAmountInput.setText("200");
                break;
            case R.id.two_hundred_amount_radio: // 设置输入框金额
                activity.customAmountInput.setText("500");
                break;
            }
            // The cursor goes after the last character, for example position 3 for 100, so typing
            // carries on from the end of the amount.
            activity.customAmountInput.setSelection(activity.customAmountInput.getText().toString().length());
            // If the other buttons share this listener, their unchecked callbacks fail the
            // isChecked test and do nothing, so these calls do not loop.
            if (buttonView.getId() != R.id.five_amount_radio) {
                activity.amountOption1.setChecked(false);
            }
            if (buttonView.getId() != R.id.ten_amount_radio) {
                activity.amountOption2.setChecked(false);
            }
            if (buttonView.getId() != R.id.twenty_amount_radio) {
                activity.amountOption3.setChecked(false);
            }
            if (buttonView.getId() != R.id.fifty_amount_radio) {
                activity.amountOption4.setChecked(false);
            }
            if (buttonView.getId() != R.id.hundred_amount_radio) {
                activity.amountOption5.setChecked(false);
            }
            if (buttonView.getId() != R.id.two_hundred_amount_radio) {
                activity.amountOption6.setChecked(false);
            }
        }

    }

}
