/*
 * Script-facing object whose openImage launches the hospital map screen with the given string as
 * the URL extra; the stored context builds the intent and the activity starts it.
 */
package com.eldato.activity;

import android.content.Context;
import android.content.Intent;

public class WebViewActivity$JavascriptInterface {

    final WebViewActivity activity;

    private Context context;

    public WebViewActivity$JavascriptInterface(WebViewActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    public void openImage(String img) {
        Intent intent = new Intent(context, HospitalMapActivity_.class);
        intent.putExtra("URL", img);
        activity.startActivity(intent);
    }
}
