/*
 * Shows an HTML text, taken from a bean passed in the Intent, under that bean's title in a
 * WebView. Before loading, it stores the saved token as a cookie for the web domain and rewrites
 * the markup so images fit the screen width. JavaScript is enabled, and a bridge named "android"
 * lets page scripts show a tip message through sendMsg.
 */
package com.sellafen.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseActivity;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.utils.ScreenUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebActivity extends BaseActivity {
    private static final String TAG = "WebActivity";

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        super.initView();
        // The "data" extra is expected to hold a XuZhiBean, since its title and content are read
        // without a check.
        XuZhiBean data = (XuZhiBean) getIntent().getSerializableExtra("data");

        WebView webView = (WebView) findViewById(R.id.webView);
        TextView tv_title = (TextView) findViewById(R.id.toolbar_title);
        tv_title.setText(data.getTitle());
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JSHook as window.android, so they can call android.sendMsg(text).
        webView.addJavascriptInterface(new JSHook(), "android");

        // Cookies are written before the content is loaded.
        setAppInfoCookies();

        String content = data.getContent();
        String data1 = getNewContent(content);

        // A null base URL loads the rewritten markup straight from the string.
        webView.loadDataWithBaseURL(null, data1, "text/html", "utf-8", null);

        setOnClick(new int[]{R.id.toolbar_back});

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    public class JSHook {
        @JavascriptInterface
        public void sendMsg(String msg) {
            showTipMsg(msg);
        }
    }

    /**
     * 设置cookie
     */
    private void setAppInfoCookies() {
        ArrayList<String> cookies = new ArrayList<>();
        // Uses "mydef" when no token has been saved.
        String token = (String) SPUtils.get(this, "token", "mydef");

        cookies.add("apiToken=" + token);

        syncCookie("web.sample-app.example",  cookies);
    }

    /**
     * 同步url的cookie
     */
    private void syncCookie(String url,  ArrayList<String> cookies) {
        //初始化Cookie
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        //开启Cookie功能
        cookieManager.setAcceptCookie(true);

        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                // Logs only the cookie name, the part before the first "=".
                Log.d(TAG, "syncCookie: " + cookie.split("=")[0]);
                cookieManager.setCookie(url, cookie);
            }
        }
        // Domain and Path are each set through their own setCookie call on the same URL.
        cookieManager.setCookie(url,"Domain=.sample-app.example" );
        cookieManager.setCookie(url,"Path=/" );
        String cookieStr = cookieManager.getCookie(url);
        // Logs only whether any cookie is now stored for the URL, not its value.
        Log.d(TAG, "getCookie: " + (cookieStr != null));
        //同步刷新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // flush exists from API 21 on; older versions persist cookies through
            // CookieSyncManager.sync.
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 去除网页自带的宽高
     */
    public static String getNewContent(String oldContent) {
        Document document = Jsoup.parse(oldContent);
        // Paragraphs that contain an image get their style replaced with centred text and a
        // max-width attribute set to the screen width in pixels.
        Elements et1 = document.select("p:has(img)");
        for (Element element : et1) {
            element.attr("style", "text-align:center");
            element.attr("max-width", ScreenUtils.getScreenWidth(MyApplication.mContext) + "px").attr("height", "auto");
        }
        Elements et2 = document.select("img");
        for (Element element : et2) {
            // Replaces each image's inline style, so a style such as width:600px becomes
            // max-width:100%;height:auto and the image shrinks to the view width.
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", document.toString());
        // Jsoup.parse wraps the fragment in html, head and body elements, so the returned string
        // is a full document.
        return document.toString();

    }
}
