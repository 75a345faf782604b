/*
 * Runs a two-step password-recovery screen whose steps are the children of a ViewAnimator, moved
 * forward by goNext and backward by goBack. The back key always goes through goBack. A single
 * click-listener object, built with this activity, handles all four buttons. Server replies arrive
 * through callbackHandler, which onResume installs on the DataHelper. startCountdown disables the
 * send-code button and runs a CountdownTask once a second on a new Timer, and onDestroy cancels
 * that Timer.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.data.DataHelper;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.Timer;

@EActivity(R.layout.activity_find_password)
public class FindPasswordActivity extends BaseActivity {

    @ViewById
    EditText phoneInput, codeInput, newPasswordInput, confirmPasswordInput;
    @ViewById
    Button nextButton, sendCodeButton, submitButton;
    @ViewById
    ImageButton backButton;
    @ViewById
    TextView titleView;
    @ViewById
    ViewAnimator stepFlipper;
    @Bean
    DataHelper dataHelper;
    LoadingDialog loadingDialog;
    String phone;
    int countdown;
    Timer countdownTimer;
    private View.OnClickListener clickListener = new FindPasswordClickListener(this);
    /**
     * Built with this activity at construction time, so the same handler instance is handed to the
     * DataHelper on every resume.
     */
    Handler callbackHandler=new FindPasswordResultHandler(this);
    @AfterViews
    void initViews() {
        titleView.setText("\u627e\u56de\u5bc6\u7801");
        backButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the handler is in place again whenever this
        // screen comes back to the foreground.
        dataHelper.setCallbackHandler(callbackHandler);
    }

    @Override
    protected void onDestroy() {
        // countdownTimer stays null until startCountdown first runs. Cancelling it stops the Timer
        // thread so no more ticks run after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without calling the superclass. Only the back key has any effect
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    void goBack() {
        // From step 0 the screen closes. From step 1 it slides back to step 0 using right-push
        // animations. Any other displayed index does nothing.
        switch (stepFlipper.getDisplayedChild()) {
            case 0:
                finish();
                break;
            case 1:
                stepFlipper.setInAnimation(activity, R.anim.push_right_in);
                stepFlipper.setOutAnimation(activity, R.anim.push_right_out);
                stepFlipper.showPrevious();
                break;
        }
    }

    /**
     * Only step 0 can advance. The left-push animations mirror goBack's, so moving forward slides
     * the other way.
     */
    final void goNext() {
        switch (stepFlipper.getDisplayedChild()) {
            case 0:
                stepFlipper.setInAnimation(activity, R.anim.push_left_in);
                stepFlipper.setOutAnimation(activity, R.anim.push_left_out);
                stepFlipper.showNext();
                break;
        }
    }
    final void startCountdown() {
        // Any running countdown is cancelled first, so two Timers never drive the same countdown
        // field.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The label shows the starting value right away. For example, it ends in "(60)" before the
        // first tick has run.
        countdown = 60;
        countdownTimer = new Timer();
        sendCodeButton.setEnabled(false);
        sendCodeButton.setText("\u91cd\u65b0\u53d1\u9001(" + countdown + ")");
        FindPasswordCountdownHandler handler = new FindPasswordCountdownHandler(this);
        CountdownTask task = new CountdownTask(this,handler);
        // A delay of 0 runs the task at once and then every 1000 ms on the Timer's own background
        // thread, not on the UI thread.
        countdownTimer.schedule(task, 0, 1000);
    }
}
