/*
 * Hosts a WebView that shows either a remote page or HTML text passed in the launching Intent, and
 * gives the page a JavaScript bridge named "android" that can read the stored token, open
 * LoginActivity or TixianActivity, start payment and trigger sharing. initView configures the
 * WebView and picks how to load the "data" extra. The WebViewClient keeps every navigation inside
 * this WebView and records each new page's host in mPageHost; JSHook.sendMsg compares that host
 * with the launch URL's host before it returns the token. Payment leaves through
 * startActivityForResult and comes back in onActivityResult as a JavaScript call. Sharing goes
 * through goShare, which shows a ShareDialog and maps the chosen item to a Umeng platform.
 */
package com.sellafen.app.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.H5PayActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.utils.StringUtils;
import com.sellafen.app.widget.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Set;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getLayoutId, and the WebView setup happens in initView rather than
 * onCreate; any WebView use elsewhere assumes initView has already run.
 */
public class MyWebActivity extends BaseActivity {
    private static final String TAG = "MyWebActivity";
    /**
     * Request code for the payment screen started by JSHook.toPay; onActivityResult only reacts
     * when this code comes back together with result code 101.
     */
    private static final int REQUEST_CODE = 100;
    private AlertDialog.Builder mBuilder;
    private WebView mWebView;
    /**
     * Either a URL or raw HTML, depending on the "home" extra. The value "mes" means nothing is
     * loaded. When it is a URL, its host is also the reference that sendMsg checks mPageHost
     * against.
     */
    private String mData;
    private TextView mTv;
    private String type = "";
    private String push_type = "";
    private String sid = "";
    private String linkUrl = "";
    private String mHome;
    //当前页面的域名，只有打开时的页面所在域名才能拿到token
    private volatile String mPageHost;

    /**
     * The registration with EventBus here is what lets onPostEventBus receive SizeMessage events.
     * It happens before the WebView is touched, so a failure in the loading code below does not
     * stop it.
     */
    @Override
    protected void initView() {

        super.initView();
        EventBus.getDefault().register(this);
        initToolbar(false, true, false);
        Intent intent = getIntent();
        mData = intent.getStringExtra("data");
        mHome = intent.getStringExtra("home");
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        //推荐渲染方式（使页面更流畅）
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //支持js交互
        settings.setJavaScriptEnabled(true);
        //是否自动保存密码
        settings.setSavePassword(true);
        // 允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置最小字体大小
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        // 是否可以访问本地文件
        settings.setAllowFileAccess(false);
        //设置字体大小
        settings.setTextSize(WebSettings.TextSize.NORMAL);

        //默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //滚动条覆盖在内容之上
        mWebView.setVerticalScrollbarOverlay(true);

        //将android自定义类，用于交互
        mWebView.addJavascriptInterface(new JSHook(), "android");
        // Prompts whose message uses the js: scheme are intercepted by myChromeClient instead of
        // showing a dialog.
        mWebView.setWebChromeClient(new myChromeClient());
        //链接在当前webview中打开，而不是交给其他浏览器
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for each page load, including loads reached through redirects and links, so
                // mPageHost always reflects the page now loading. It is volatile because sendMsg
                // reads it from the JavaScript bridge thread, not the UI thread.
                super.onPageStarted(view, url, favicon);
                mPageHost = Uri.parse(url).getHost();
            }
        });
        // These three lines only log; linkUrl is still its initial empty string at this point.
        Log.d(TAG, "initView: home" + "".equals(linkUrl));
        Log.d(TAG, "initView: home" + !"".equals(linkUrl));
        Log.d(TAG, "initView: " + "home");
        // Three cases: a "home" extra equal to "home" loads mData as a URL; any other "home"
        // value, or no "home" extra at all, loads StringUtils.getNewContent(mData) as UTF-8 HTML
        // with a null base URL. For example, toNew launches with "home"="home", so the URL path is
        // taken.
        if (!"mes".equals(mData)) {
            if (null != mHome) {
                String home = "home";
                if (mHome.equals(home)) {
                    Log.d(TAG, "null != mHome: "+"home:"+mData);
                    mWebView.loadUrl(mData);
                } else {
                    Log.d("dd", "loadDataWithBaseURL: " + "home");

                    mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mData), "text/html", "utf-8", null);
                }
            } else {
                Log.d(TAG, "initView: "+mData);
                mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mData), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers lifecycle calls that arrive before initView has assigned the
        // WebView.
        if (mWebView != null) {
            mWebView.onPause();
            //暂停所有webview的JavaScript定时器，恢复用resumeTimers()
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        // Reverses onPause: resumeTimers is needed because pauseTimers in onPause stops JavaScript
        // timers for every WebView in the process, not only this one.
        super.onResume();
        if (mWebView != null) {
            Log.d(TAG, "onResume: ");

            mWebView.onResume();
            //恢复webview的JavaScript定时器
            mWebView.resumeTimers();
        }
    }

    @Override
    protected void onDestroy() {
        // JavaScript is turned off and the history cleared before destroy, so no bridge call or
        // back navigation reaches a WebView that is being torn down. super.onDestroy runs last,
        // after the WebView is released.
        if (mWebView != null) {
            //先移除从父视图移除WebView再销毁,不会出现对话框窗口泄漏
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history steps back one page and consumes the key. For example, after one
        // in-page link, the first Back returns to the start page and the second finishes the
        // activity. Volume keys fall through untouched. Any other key finishes the activity and is
        // then still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {

            Log.d(TAG, "onKeyDown: goback" + mWebView.canGoBack());
            mWebView.goBack();

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Don't consume these
        } else {
            Log.d(TAG, "onKeyDown: finish");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private class myChromeClient extends WebChromeClient {

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Uri parse = Uri.parse(message);
            if ("js".equals(parse.getScheme())) {
                if ("webview".equals(parse.getAuthority())) {
                    // A missing type becomes the empty string, so the equals chain below cannot
                    // throw; none of the listed branches act yet.
                    String type = parse.getQueryParameter("type") == null ? "" : parse.getQueryParameter("type");
                    String target = parse.getQueryParameter("target");
                    Set<String> parameterNames = parse.getQueryParameterNames();
                    if (type.equals("url")) {

                    } else if (type.equals("app")) {

                    } else if (type.equals("share")) {

                    } else if (type.equals("list")) {

                    } else if (type.equals("content")) {

                    } else if (type.equals("task")) {

                    } else if (type.equals("account")) {

                    }
                }
                // Any js: message, whether or not its authority is webview, is cancelled and
                // reported as handled. The page's prompt() therefore returns null and no dialog
                // appears. Other schemes get the default prompt behaviour.
                result.cancel();
                return true;
            }

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment round trip from toPay is handled. The "result" extra is inserted
        // between single quotes into a call to the page's global getResultCode function. That call
        // runs in whatever page is loaded at the time, which may differ from the page that started
        // the payment.
        if (requestCode == REQUEST_CODE && resultCode == 101) {
            String result = data.getStringExtra("result");
            mWebView.loadUrl("javascript:getResultCode('" + result + "')");
        }

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_test;
    }

    public class JSHook {

        @JavascriptInterface
        public String sendMsg() {
            // The token is returned only when the current page's host equals the host of the
            // launch URL in mData. A page reached by navigating to another host gets an empty
            // string. The token is read from SPUtils under the key "token", with an empty string
            // as the fallback.
            if (!TextUtils.equals(mPageHost, Uri.parse(mData).getHost())) {
                return "";
            }
            return (String) SPUtils.get(MyWebActivity.this, "token", "");
        }

        @JavascriptInterface
        public void login() {
            startActivity(new Intent(MyWebActivity.this, LoginActivity.class));
        }

        @JavascriptInterface
        public void finish() {
            Log.d("finish", "finish");
            // canGoBack and goBack must run on the UI thread, which is why the work is posted
            // there. Script on a page with history steps back a page; otherwise the activity
            // closes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView.canGoBack()) {
                        Log.d("finish " + " canGoBack", mWebView.canGoBack() + "");
                        mWebView.goBack();
                    } else {
                        MyWebActivity.this.finish();
                    }
                }
            });
        }


        @JavascriptInterface
        public void tixian() {
            startActivity(new Intent(MyWebActivity.this, TixianActivity.class));
        }

        /**
         * Despite its name, this opens TixianActivity, just like tixian().
         */
        @JavascriptInterface
        public void goBack() {
            startActivity(new Intent(MyWebActivity.this, TixianActivity.class));
        }

        @JavascriptInterface
        public void toNew(String url) {
            // Opens the URL in a new instance of this activity, with "home" set so that initView
            // treats data as a URL and sendMsg checks against this URL's host.
            startActivity(new Intent(MyWebActivity.this, MyWebActivity.class).putExtra("data", url).putExtra("home", "home"));
        }

        @JavascriptInterface
        public void toPay(String order) {
            Log.d(TAG, "topay:" + order);
            Intent intent = new Intent(MyWebActivity.this, H5PayActivity.class);
            // The order string is passed unchanged as "data" with an empty "orderNo"; the result
            // comes back through onActivityResult under REQUEST_CODE.
            intent.putExtra("data", order);
            intent.putExtra("orderNo", "");
            startActivityForResult(intent, REQUEST_CODE);
        }

        @JavascriptInterface
        public void share(String url, String title, String des, String pic, boolean b) {
            Log.d(TAG, "url:" + url + "pic:" + pic + "b:" + b + "title:" + title);
            goShare(url, title, des, pic, b);
        }
    }


    /**
     * POSTING delivers on the poster's thread, so the event may arrive off the UI thread. Only
     * messages equal to "hp" are acted on, and they only log, once directly and once on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        if ("hp".equals(message.getMessage())) {
            Log.d(TAG, "onPostEventBus: hp");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "onPostEventBus: hp");
                }
            });


        }
    }

    /**
     * 分享
     */
    ShareDialog mShareDialog;

    /**
     * Dialog item 1 shares to WEIXIN, 2 to WEIXIN_CIRCLE, 3 to QQ and 4 to QZONE; any other
     * position only dismisses the dialog. The lambdas capture the parameters, so the values from
     * the JavaScript call are used whenever the user picks.
     */
    private void goShare(String url, String title, String des, String pic, boolean webShare) {
        showShareDialog(new ShareDialog.SelectDialogListener() {
            @Override
            public void onItemClick(int position) {
                // mShareDialog is the instance that showShareDialog just created, so it is never
                // null here.
                mShareDialog.dismiss();
                switch (position) {
                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "run: " + url + webShare + pic);
                                if (webShare) {
                                    UMImage image = new UMImage(MyWebActivity.this, pic);//网络图片
                                    UMWeb web = new UMWeb(url);
                                    web.setTitle(title);//标题
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(des);//描述
                                    new ShareAction(MyWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();

                                } else {
                                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cbm.setText(title);
                                    showTipMsg("文案已复制到剪贴板");
                                    // For WeChat image sharing, pic is first downloaded by Glide
                                    // as a Bitmap. The share starts only in onResourceReady, so if
                                    // the load fails nothing is shared beyond the copied text.
                                    Glide.with(MyWebActivity.this).asBitmap().load(pic).into(new SimpleTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                            UMImage image = new UMImage(MyWebActivity.this, bitmap);
                                            new ShareAction(MyWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(shareListener).share();
                                        }
                                    });
                                }


                            }
                        });
                        break;
                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "run: " + url + webShare + pic);
                                if (webShare) {
                                    UMImage image = new UMImage(MyWebActivity.this, pic);//网络图片
                                    UMWeb web = new UMWeb(url);
                                    web.setTitle(title);//标题
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(des);//描述
                                    new ShareAction(MyWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();

                                } else {
                                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cbm.setText(title);
                                    showTipMsg("文案已复制到剪贴板");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            UMImage image = new UMImage(MyWebActivity.this, pic);//网络图片
                                            new ShareAction(MyWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(shareListener).share();
                                        }
                                    });
                                }


                            }
                        });
                        break;
                    case 3:
                        Log.d(TAG, "onPostEventBus: hp");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (webShare) {
                                    // RxPermissions emits a single true only if both storage
                                    // permissions are granted. The QQ share then runs on the UI
                                    // thread; if either permission is denied, a tip is shown and
                                    // nothing is shared.
                                    Observable<Boolean> observable = new RxPermissions(MyWebActivity.this)
                                            //使用Rxpermission有可能请求两个权限, 因此需要前情权限的话需要在AndroidManifest添加权限
                                            .request(Manifest.permission.READ_EXTERNAL_STORAGE
                                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                    observable.subscribe(granted -> {
                                        if (granted) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    //用户同意，可以进行相应操作
                                                    Log.d(TAG, "run: qq 9.0" + pic);
                                                    UMImage image = new UMImage(MyWebActivity.this, pic);//网络图片
                                                    UMWeb web = new UMWeb(url);
                                                    web.setTitle(title);//标题
                                                    web.setThumb(image);  //缩略图
                                                    web.setDescription(des);//描述
                                                    new ShareAction(MyWebActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();

                                                }
                                            });
                                        } else {
                                            showTipMsg("图片分享失败，缺少权限");
                                        }
                                    });
                                } else {
                                    // Unlike the WeChat branches, this one sets the primary clip
                                    // with ClipData; the copied content is the same title text.
                                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    clip.setPrimaryClip(ClipData.newPlainText(null, title));

                                    showTipMsg("文案已复制到剪贴板");
                                    Observable<Boolean> observable = new RxPermissions(MyWebActivity.this)
                                            //使用Rxpermission有可能请求两个权限, 因此需要前情权限的话需要在AndroidManifest添加权限
                                            .request(Manifest.permission.READ_EXTERNAL_STORAGE
                                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                    observable.subscribe(granted -> {
                                        if (granted) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    //用户同意，可以进行相应操作
                                                    UMImage image = new UMImage(MyWebActivity.this, pic);//网络图片
                                                    new ShareAction(MyWebActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(shareListener).share();

                                                }
                                            });
                                        } else {
                                            showTipMsg("图片分享失败，缺少权限");
                                        }
                                    });
                                }


                            }
                        });
                        break;
                    case 4:
                        // The QZONE link share runs directly without a permission request, while
                        // the image share below waits for both storage permissions, as the QQ case
                        // does.
                        if (webShare) {
                            UMImage image = new UMImage(MyWebActivity.this, pic);//网络图片
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setThumb(image);  //缩略图
                            web.setDescription(des);//描述
                            new ShareAction(MyWebActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
                        } else {
                            ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cbm.setText(title);
                            showTipMsg("文案已复制到剪贴板");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Observable<Boolean> observable = new RxPermissions(MyWebActivity.this)
                                            //使用Rxpermission有可能请求两个权限, 因此需要前情权限的话需要在AndroidManifest添加权限
                                            .request(Manifest.permission.READ_EXTERNAL_STORAGE
                                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                    observable.subscribe(granted -> {
                                        if (granted) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // 用户同意，可以进行相应操作
                                                    UMImage image = new UMImage(MyWebActivity.this, pic);//网络图片
                                                    new ShareAction(MyWebActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).setCallback(shareListener).share();

                                                }
                                            });
                                        } else {
                                            showTipMsg("图片分享失败，缺少权限");
                                        }
                                    });
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog(ShareDialog.SelectDialogListener selectDialogListener) {
        // 上下文对象、样式ID、选择监听
        mShareDialog = new ShareDialog(this, R.style.transparentFrameWindowStyle,
                selectDialogListener);
        // A new dialog is built on every call but shown only while the activity is not finishing,
        // so no window is attached to an activity that is going away.
        if (!this.isFinishing()) {
            mShareDialog.show();
        }
    }

    /**
     * One listener shared by every ShareAction in goShare. It toasts success, cancel or the error
     * message, and does nothing on start.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {


            Toast.makeText(MyWebActivity.this, "成功了", Toast.LENGTH_LONG).show();


        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {


            // The error text is the throwable's message appended directly, so a throwable without
            // a message shows as the word "null".
            Toast.makeText(MyWebActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();


        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {


            Toast.makeText(MyWebActivity.this, "取消了", Toast.LENGTH_LONG).show();


        }
    };
}
