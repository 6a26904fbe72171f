/*
 * Shows the content behind a tapped push notification. initView reads the notification title,
 * alert text and JSON extras from the launching intent and configures the WebView. It then loads
 * the extras' linkUrl directly, or, when that is empty, asks the presenter for the message
 * identified by sid and type. The presenter answers through setMes, which sets the toolbar title
 * and renders the message HTML into the same WebView. For that reason mWebView must be assigned
 * before any request is sent.
 */
package com.sellafen.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.MesBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.MesContact;
import com.sellafen.app.dagger.presenter.MesPresenter;
import com.sellafen.app.utils.GsonUtil;
import com.sellafen.app.utils.StringUtils;

public class MyTestActivity extends BaseMvpActivity<MesPresenter> implements MesContact.IView {

    private WebView mWebView;
    private TextView mTv;
    private static final String TAG = "MyTestActivity";

    /**
     * These default to "" so the branch below still has defined input without an extras bundle. In
     * that case linkUrl stays "" and type "" matches no branch, so the page stays blank.
     */
    private String type = "";
    private String push_type = "";
    private String sid = "";
    private String linkUrl = "";

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_test;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected void initView() {
        super.initView();
        String title = null;
        String content = null;
        initToolbar(true, true, false);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Notification data delivered by the push SDK
                title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                content = bundle.getString(JPushInterface.EXTRA_ALERT);
                // The extras string is read as JSON, and the four fields below are pulled from it
                // by key name.
                String content1 = bundle.getString(JPushInterface.EXTRA_EXTRA);
                type = GsonUtil.getFieldValue(content1, "type");
                push_type = GsonUtil.getFieldValue(content1, "PUSH_TYPE");
                sid = GsonUtil.getFieldValue(content1, "sid");
                linkUrl = GsonUtil.getFieldValue(content1, "linkUrl");

                Log.d(TAG, "type: " + type + "push_type:" + push_type + "sid:" + sid + "linkUrl:" + linkUrl);
            }
            Log.d(TAG, "title: " + title + "content:" + content);
        }
        mWebView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font by 8 above the WebView's current setting rather than setting a
        // fixed size.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.setVerticalScrollbarOverlay(true);
        Log.d(TAG, "initView: home" + ("".equals(linkUrl)));
        Log.d(TAG, "initView: home" + (!"".equals(linkUrl)));

        // A non-empty linkUrl takes priority, so the presenter is never asked in that case.
        if ("".equals(linkUrl) == false) {
            mWebView.loadUrl(linkUrl);
        } else if ("".equals(linkUrl)) {
            // All three recognised types send the same request, and any other type loads nothing.
            // sid must parse as an integer for the call to be made.
            if (type.equals("notice")) {
                basePresenter.mes(Integer.parseInt(sid), type);
            } else if (type.equals("news")) {
                basePresenter.mes(Integer.parseInt(sid), type);
            } else if (type.equals("ad")) {
                basePresenter.mes(Integer.parseInt(sid), type);
            }
        }
    }

    @Override
    public void setYing(XuZhiBean xuZhiBean) {

    }

    @Override
    public void setMes(MesBean mesBean) {
        setMyTitle(mesBean.getTitle());
        mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mesBean.getContent()), "text/html", "utf-8", null);
    }
}
