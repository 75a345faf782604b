/*
 * Shows, in a web view with JavaScript enabled, a title and an HTML string passed in the starting
 * intent. It exposes a WebViewActivity$JavascriptInterface to the page under the name
 * imagelistner, and the back button closes the screen.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_webview)
public class WebViewActivity extends BaseActivity {
    @ViewById
    TextView titleView;
    @ViewById
    ImageButton backButton;
    @ViewById
    WebView webView;

    @AfterViews
    void initWebView() {//初始化数据在这
        WebSettings webSettings = webView.getSettings();//设置页面可与js交互
        webSettings.setJavaScriptEnabled(true);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        titleView.setText(title);
        // With a null base URL the page gets about:blank as its base. Title and content are null
        // if the intent lacks those extras.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webView.addJavascriptInterface(new WebViewActivity$JavascriptInterface(this, activity), "imagelistner"); //通过addJavascriptInterface()将Java对象映射到JS对象
    }

    @Click
    void onBackClick() {
        finish();
    }

}
