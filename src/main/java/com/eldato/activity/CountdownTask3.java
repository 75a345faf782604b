/*
 * Timer task that posts a message with what 1 to the given handler on each run.
 * RegisterCodeCountdownHandler treats what 1 as one countdown tick.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class CountdownTask3 extends TimerTask {
    private final Handler handler;
    final UserRegisterActivity activity;

    CountdownTask3(UserRegisterActivity myActivity, Handler myhandler) {
        activity = myActivity;
        handler = myhandler;
    }

    @Override
    public void run() {
        // Posting through the Handler moves the UI update off the Timer's thread onto the
        // handler's thread.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
