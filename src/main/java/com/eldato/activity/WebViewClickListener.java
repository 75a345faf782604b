/*
 * Forwards any click on the view it is attached to to WebViewActivity_.onBackClick.
 */
package com.eldato.activity;

import android.view.View;

class WebViewClickListener implements View.OnClickListener {
    final WebViewActivity_ activity;

    WebViewClickListener(WebViewActivity_ myActivity) {
        activity = myActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
