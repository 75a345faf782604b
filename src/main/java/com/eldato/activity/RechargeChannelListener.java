/*
 * Keeps the two payment channel buttons exclusive and shows the amount label only for the chosen
 * channel. It passes rechargeAmount to the chosen label and 0 to the other.
 */
package com.eldato.activity;

import android.widget.CompoundButton;

import com.eldato.R;

/**
 * 支付方式监听器
 */
class RechargeChannelListener implements CompoundButton.OnCheckedChangeListener {

    final RechargeActivity activity;

    RechargeChannelListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
        case R.id.alipay_amount_radio: // 改变充值金额提示栏
            // Unchecking the other button calls this method again with isChecked false, which is
            // ignored, so only the newly checked button drives the labels.
            if (isChecked) {
                activity.unionPayRadio.setChecked(false);
                activity.showAlipayLabel(true, activity.rechargeAmount);
                activity.showUnionPayLabel(false, 0);
            }
            break;
        case R.id.unionpay_amount_radio: // 改变充值金额提示栏
            if (isChecked) {
                activity.alipayRadio.setChecked(false);
                activity.showAlipayLabel(false, 0);
                activity.showUnionPayLabel(true, activity.rechargeAmount);
            }
            break;
        }
    }

}
