/*
 * Forwards every click, whatever view it comes from, to the about-us activity's onBackClicked.
 */
package com.eldato.activity;

import android.view.View;

class AboutUsClickListener
        implements View.OnClickListener {
    final AboutUsActivity_ activity;

    AboutUsClickListener(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackClicked();
    }
}
