package com.sellafen.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.MesBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.MesContact;
import com.sellafen.app.dagger.presenter.MesPresenter;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.Set;

public class PayActivity extends BaseMvpActivity<MesPresenter> implements MesContact.IView{

    private static final String TAG = "PayActivity";
    /**
     * Holds the keyword "mes", a URL or raw HTML, depending on the other extras; initView branches
     * on it once to decide what the WebView shows.
     */
    private String mData;
    private TextView mTv_title;
    private int mId;

    private WebView mWebView;
    /**
     * Only the exact value "home" makes mData load as a URL; any other non-null value, like a
     * missing extra, makes mData render as HTML.
     */
    private String home;

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        mData = getIntent().getStringExtra("data");
        home = getIntent().getStringExtra("home");
        setMyTitle(getIntent().getStringExtra("title"));
        mWebView = findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over whatever the WebView reports as its current
        // minimum, rather than setting a fixed size.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBlockNetworkImage(false);
        // setMixedContentMode and its constants exist only from API 21, so older versions skip
        // this call.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setVerticalScrollbarOverlay(true);
        // Both clients are set before any load below, so the first navigation and any prompt
        // already pass through them.
        mWebView.setWebChromeClient(new myChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        Log.d("PayActivity", "initView: home");

        // In this branch nothing loads yet; the page appears only when the presenter calls setMes.
        // A missing id extra becomes 0.
        if("mes".equals(mData)){
            mId = getIntent().getIntExtra("id",0);
            String type = getIntent().getStringExtra("type");
            basePresenter.mes(mId,type);
        }else if(home!=null) {
            if(home.equals("home")){
                Log.d("dd", "initView: home");
                mWebView.loadUrl(mData);
            }else {
                // A null base URL makes the WebView treat the HTML as loaded from about:blank, so
                // relative links in it do not resolve against any site.
                mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mData), "text/html", "utf-8", null);
            }
        }
        else {
            Log.d("PayActivity", "initView: "+mData);
            mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mData), "text/html", "utf-8", null);
        }

        setOnClick(R.id.toolbar_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }
    @Override
    public void setMes(MesBean bean) {
        // Presenter callback for the "mes" branch; it replaces the title and renders the content
        // through the same getNewContent step used for HTML from the intent.
        setMyTitle(bean.getTitle());
        mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(bean.getContent()), "text/html", "utf-8", null);

    }

    @Override
    public void setYing(XuZhiBean bean) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mWebView!=null){
            //调用onPause()和pauseTimers()来暂停渲染引擎 (减少手机电量消耗)
            mWebView.onPause();
            // pauseTimers acts on every WebView in the process, not only this one, which is why
            // onResume pairs it with resumeTimers.
            mWebView.pauseTimers();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(mWebView!=null){
            //在任何webview的顶层Activity的onResume()方法中调用onResume()和resumeTimers()来重新启用渲染引擎呈现动画和JavaScript代码。
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }
    /**
     * 必须在Webview的loadUrl之前调用
     */
    private void setAppInfoCookies() {
        // The token is read from SPUtils under "token", falling back to "mydef" when none is
        // stored, and is sent as a single apiToken cookie.
        ArrayList<String> list = new ArrayList<>();
        list.add("apiToken="+(String) SPUtils.get(this,"token","mydef"));
        syncCookie("app.shop.example",list);
    }
    private void syncCookie(String domain, ArrayList<String> items) {
        // createInstance has to run before CookieSyncManager.getInstance() is used on the
        // pre-Lollipop path below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // A null or empty list skips straight to the Domain and Path entries.
        if(items != null && items.size() > 0){
            for (String item : items){
                Log.d(TAG, "syncCookie: " + item);
                cookieManager.setCookie(domain, item);
            }
        }
        cookieManager.setCookie(domain,"Domain=.shop.example");//设置cookie domain
        cookieManager.setCookie(domain,"Path=/");//设置cookie path为根目录

        Log.d(TAG, "getCookie: " + cookieManager.getCookie(domain));

        // From API 21 flush writes cookies to storage; earlier versions rely on
        // CookieSyncManager.sync to do the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // WebView.destroy expects the view to be out of the hierarchy first, so the view is
            // detached before the clearing and destroy steps.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private class myChromeClient extends WebChromeClient {

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            //处理网页通过 prompt 发来的 js:// 调用
            Uri uri = Uri.parse(message);
            if (!"js".equals(uri.getScheme())) {
                //没有使用 "js"返回的不是接口借口
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
            if (uri.getAuthority().equals("webview")) {
                // A missing type becomes the empty string, so the equals checks below never see
                // null, and none of them match.
                String functionKey = uri.getQueryParameter("type") == null ? "" : uri.getQueryParameter("type");
                String target = uri.getQueryParameter("target");

                Set<String> url1 = uri.getQueryParameterNames();
                if (functionKey.equals("url")) {
                }
                if (functionKey.equals("app")) {
                }
                if (functionKey.equals("share")) {
                }
                if (functionKey.equals("list")) {

                }
                // Example: type=content&target=42 puts content_id "42" and push "0" into the
                // intent.
                if (functionKey.equals("content")) {
                    String showtype = uri.getQueryParameter("showtype");
                    Intent intent = new Intent();
                    intent.putExtra("content_id", target);
                    intent.putExtra("push", "0");
                     if ("a".equals(showtype)) {
                    }
                    // The intent names no screen, so it starts only where one answers it.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                if (functionKey.equals("task")) {

                }
                if (functionKey.equals("account")) {

                    String aid = uri.getQueryParameter("aid");
                    String money = uri.getQueryParameter("money");
                    String account_type = uri.getQueryParameter("account_type");
                }
                // cancel completes the page's prompt() call with a null result, and returning true
                // tells the WebView the prompt was handled.
                result.cancel();
                return true;
            } else {
                result.cancel();
                return true;
            }

        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private  class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            //支付宝sdk拦截
            Log.d("fd", "shouldOverrideUrlLoading: "+url);
            // Any URL not starting with "http" (which also covers "https"), such as a mailto:
            // link, is dropped: true is returned and nothing loads.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return true;
            }
            // payInterceptorWithUrl returns true when the SDK takes the URL over as a payment; the
            // callback later supplies a return URL to show afterwards.
            boolean interceptor = new PayTask(PayActivity.this).payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel h5result) {
                    final String url = h5result.getReturnUrl();
                    //在主线程中加载返回的url
                    if (!TextUtils.isEmpty(url)) {
                        // The payment callback may arrive off the main thread, and WebView calls
                        // must run on the UI thread, so the reload is posted with runOnUiThread.
                        PayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                               view.loadUrl(url);
                            }
                        });
                    }
                }
            });
            if (!interceptor) {
                //未被支付宝拦截时直接加载
                view.loadUrl(url);

            }
            // Always true, so the WebView never navigates on its own; every load goes through
            // view.loadUrl, either here or in the callback.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {

            // Same flow as the String overload, except it has no scheme check, so non-http URLs
            // also reach the interceptor and loadUrl.
            String url;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                url = request.getUrl().toString();
            }
            else{
                url = request.toString();
            }
            Log.d("vvv", "shouldOverrideUrlLoading: "+url);
            //支付宝sdk拦截,同上
            boolean interceptor = new PayTask(PayActivity.this).payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel h5result) {
                    final String url = h5result.getReturnUrl();
                    //在主线程中加载返回的url
                    if (!TextUtils.isEmpty(url)) {
                        PayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });
            if (!interceptor) {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
