/*
 * Loads the page named by the "url" extra in a WebView with JavaScript on and exposes a JSHook
 * object to it as "android". Script on that page can call android.sendMsg(text) to have the text
 * shown through showTipMsg.
 */
package com.sellafen.app.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseActivity;

public class CommonWebActivity extends BaseActivity {
    private WebView mWebView;
    private String mUrl;

    @Override
    protected void initView() {
        super.initView();
        mUrl = getIntent().getStringExtra("url");
        mWebView = (WebView) findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JSHook(), "android");
        mWebView.loadUrl(mUrl);
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_web;
    }

    public class JSHook {
        /**
         * Without this annotation the method is not callable from page script on current Android
         * versions.
         */
        @JavascriptInterface
        public void sendMsg(String msg) {
            showTipMsg(msg);
        }
    }
}
