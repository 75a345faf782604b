/*
 * Runs the resend countdown on UserRegisterActivity's send-code button. Each what-1 message takes
 * one second off and shows the count. At zero it stops the timer and re-enables the button.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

class RegisterCodeCountdownHandler extends Handler {
    final UserRegisterActivity activity;

    RegisterCodeCountdownHandler(UserRegisterActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:// 更新界面
            // The decrement comes first, so a starting value of 60 shows 59 on the first tick. At
            // 0 the timer is cancelled and schedules no more ticks.
            activity.countdownSeconds--;
            if (activity.countdownSeconds > 0) {
                activity.sendCodeButton.setText("重新发送(" + activity.countdownSeconds + ")");
            } else {
                activity.countdownTimer.cancel();
                activity.sendCodeButton.setText("重新发送");
                activity.sendCodeButton.setEnabled(true);
            }
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }

}
