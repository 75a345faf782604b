/*
 * Forwards any click, whatever the view, to WelcomeActivity_.onStartClick.
 */
package com.eldato.activity;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {
    final WelcomeActivity_ activity;

    WelcomeClickListener(WelcomeActivity_ myActivity) {
        activity = myActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onStartClick();
    }
}
