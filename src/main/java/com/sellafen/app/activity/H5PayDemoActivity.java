/*
 * Shows an HTML payment page, passed in the "data" intent extra, in a WebView, and lets the Alipay
 * SDK take over payment URLs as the page navigates. initView reads the extras, configures the
 * WebView and loads the HTML. MyWebViewClient hands each http(s) navigation to
 * PayTask.payInterceptorWithUrl. When the SDK reports a result, the activity loads any return URL
 * and posts EventBus messages. It then opens OrderDetailActivity with the saved order number and
 * closes itself. onDestroy tears the WebView down and drops the reference.
 */
package com.sellafen.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.dagger.contact.H5Contact;
import com.sellafen.app.dagger.presenter.H5Presenter;

import org.greenrobot.eventbus.EventBus;

public class H5PayDemoActivity extends BaseMvpActivity<H5Presenter> implements H5Contact.IView {
    private WebView mWebView;
    private String mData;
    private String mOrderNo;





    @Override
    protected void initView() {
        super.initView();
        // mData is the raw HTML rendered below; mOrderNo is only kept so the pay callback can
        // forward it to the order detail screen.
        mData = getIntent().getStringExtra("data");
        mOrderNo = getIntent().getStringExtra("orderNo");
        String url = "http://pay.example/api/v1/index/notifyAlipay";
        // The url used for the empty check starts as the constant above; whatever the try block
        // throws is swallowed, so url then keeps that value.
        try {
            Bundle bundle = null;
            url = bundle.getString("url");
        } catch (Exception e) {
        }
        // The dialog only appears when url is empty, and its OK button closes the activity.
        if (TextUtils.isEmpty(url)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("必须配置需要打开的url 站点，请在PayDemoActivity类的h5Pay中配置")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
        }

        mWebView = (WebView) findViewById(R.id.web);
        mWebView.setVisibility(View.VISIBLE);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size 8 above the WebView's current default, whatever that
        // default is on the device.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebViewClient(new MyWebViewClient());


        // With a null base URL the HTML is loaded as UTF-8 text/html, so relative links in mData
        // have no base to resolve against.
        mWebView.loadDataWithBaseURL(null, mData, "text/html", "utf-8", null);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null below make a second call do nothing. Any Throwable
        // from destroy() is ignored so that teardown always finishes.
        if (mWebView != null) {
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable e) {
            }
            mWebView = null;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_h5_pay_demo;
    }


    private class MyWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true marks the navigation as handled, so any URL not starting with "http"
            // (for example a custom scheme) is dropped and never loaded. "https" already passes
            // the first startsWith test.
            if (!(url.startsWith("http") || url.startsWith("https"))) {
                return true;
            }
            PayTask task = new PayTask(H5PayDemoActivity.this);
            // The second argument is true. If the SDK reports that it took the URL, the payment
            // result later arrives in onPayResult.
            boolean isInterceptPay = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    String resultCode = result.getResultCode();
                    Log.d("resultCode", "onPayResult: " + resultCode);
                    // The SDK's return URL, if present, is loaded back into the same WebView.
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // WebView calls must run on the UI thread, so the load is posted there
                        // rather than made directly from the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }

                    // Only result code "9000" posts the extra SizeMessage("9000"). Whatever the
                    // code, the order detail screen is opened, a "cart" message is posted and this
                    // activity finishes.
                    if (resultCode.equals("9000")) {
                        EventBus.getDefault().post(new SizeMessage("9000"));
                    }
                    Intent intent = new Intent(H5PayDemoActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderNo", mOrderNo);
                    startActivity(intent);
                    EventBus.getDefault().post(new SizeMessage("cart"));

                    finish();

                }
            });

            // 没有拦截，走正常浏览器跳转流程
            if (!isInterceptPay){
                // URLs the SDK did not intercept are loaded here, and true is still returned so
                // the WebView does no default handling of its own.
                view.loadUrl(url);
            }
            return true;
        }
    }

}
