package com.eldato.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

public final class WebViewActivity_ extends WebViewActivity {
    private void initDependencies_(Bundle savedInstanceState) {
    }

    private void afterSetContentView_() {
        titleView = ((TextView) (findViewById(2131099709)));
        backButton = ((ImageButton) (findViewById(2131099704)));
        webView = ((WebView) (findViewById(2131099691)));
        {
            View view = findViewById(2131099704);
            if (view != null) {
                view.setOnClickListener(new WebViewClickListener(this));
            }
        }
        initWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130903092);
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
