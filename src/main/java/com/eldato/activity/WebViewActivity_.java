/*
 * Wires the web-view screen. After any setContentView overload it finds the title, back button and
 * web view by id, attaches a WebViewClickListener to the back button when that view exists, and
 * then calls initWebView. onCreate adds no dependencies before calling the superclass and setting
 * the layout, and setting the layout triggers this wiring.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

public final class WebViewActivity_ extends WebViewActivity {
    private void initDependencies_(Bundle savedInstanceState) {
    }

    private void afterSetContentView_() {
        titleView = ((TextView) (findViewById(R.id.img_popup_get_filter)));
        backButton = ((ImageButton) (findViewById(R.id.ibtn_back)));
        webView = ((WebView) (findViewById(R.id.wv_content)));
        {
            View view = findViewById(R.id.ibtn_back);
            if (view != null) {
                view.setOnClickListener(new WebViewClickListener(this));
            }
        }
        // initWebView uses webView and titleView, so it runs only after they are assigned.
        initWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }
}
