/*
 * Builds every screen inside one shared frame: a title bar, a content area that receives the
 * subclass layout, and a loading overlay that is added only when first needed. The BaseView
 * callbacks used by presenters end in toasts, the loading overlay, finishing the screen or opening
 * the login screen. Subclasses change the title bar through initToolbar, the title setters and
 * noState, and handle clicks on views registered with setOnClick by overriding onClick.
 */
package com.sellafen.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import com.sellafen.app.R;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.dagger.component.ActivityComponent;
import com.sellafen.app.dagger.component.DaggerActivityComponent;
import com.sellafen.app.dagger.module.ActivityModule;
import com.sellafen.app.loadingpage.INetLoadingView;
import com.sellafen.app.loadingpage.SimpleNetLoadingView;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.utils.ToastUtils;

/**
 * Base for the screens: a title bar (back, title, right text) above the layout from getLayoutId,
 * then initView() and initData(); BaseView calls are shown on this screen.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, View.OnClickListener {

    /**
     * Found once in onCreate. initToolbar and noState only change its visibility.
     */
    private View mToolbar;
    /**
     * Stays null until the first showLoading, so a hideLoading before that does nothing.
     */
    private INetLoadingView mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mToolbar = findViewById(R.id.toolbar_base_activity);
        FrameLayout content = findViewById(R.id.base_content);
        // Passing true attaches the subclass layout to base_content. getLayoutId runs before
        // initView, so it cannot rely on anything set there.
        LayoutInflater.from(this).inflate(getLayoutId(savedInstanceState), content, true);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order matters. City2Activity reads its intent extras and builds its adapter in
        // initView, then starts the request that needs the code in initData.
        initView();
        initData();
    }

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Shows or hides the title bar's back button, title and bottom line. The right-hand text shows
     * whatever the screen puts in it.
     */
    protected void initToolbar(boolean showBack, boolean showTitle, boolean showLine) {
        mToolbar.setVisibility(View.VISIBLE);
        // The back button and title become INVISIBLE rather than GONE, so they keep their space
        // and the title does not shift. The line is removed with GONE.
        findViewById(R.id.toolbar_back).setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.toolbar_title).setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.toolbar_line).setVisibility(showLine ? View.VISIBLE : View.GONE);
    }

    protected void setMyTitle(String title) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    protected void setTitles(String title) {
        setMyTitle(title);
    }

    protected void setMoreTitle(String text) {
        ((TextView) findViewById(R.id.tv_right_base_activity)).setText(text);
    }

    /**
     * Screens that draw their own header have no title bar.
     */
    protected void noState() {
        mToolbar.setVisibility(View.GONE);
    }

    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * Transparent status bar over the content.
     */
    protected void transparencyBar(Activity activity) {
        // The translucent status flag must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons on a light background; every caller passes dark = true.
     */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // The light status bar flag exists only from API 23. Below that, the status bar stays
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LIGHT_STATUS_BAR
            // turns its icons dark.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Makes this activity the click listener of each id. It returns this so calls can be chained.
     */
    public BaseActivity setOnClick(@IdRes int... ids) {
        for (@IdRes int id : ids) {
            // Some screens name views that sit in list headers or pages not yet attached; those
            // get their listeners where they are made.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        return this;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 收起软件盘
     */
    protected void hideInput() {
        // peekDecorView does not create the decor view, so if there is none yet there is no window
        // token and nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //判断是否登陆
    public boolean isLogin() {
        // When no token is stored, the "" default comes back, which counts as logged out.
        String token = (String) SPUtils.get(MyApplication.mContext, "token", "");
        return !"".equals(token);
    }

    /**
     * Builds a new component on each call, on top of the single app-wide component.
     */
    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule())
                .build();
    }

    @Override
    public void showTipMsg(String message) {
        Log.d("TAG", "showTipMsg: " + message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTipMsg(int resId) {
        ToastUtils.showTipMsg(resId);
    }

    @Override
    public void showLoading() {
        // The overlay is created and added to base_root on the first call, after the title bar and
        // content. Later calls reuse it.
        if (mLoadingView == null) {
            mLoadingView = new SimpleNetLoadingView();
            ((ViewGroup) findViewById(R.id.base_root)).addView(mLoadingView.getView(this));
        }
        mLoadingView.show();
    }

    @Override
    public void showWxLoading() {
        showLoading();
    }

    @Override
    public void showNet() {
        // Hides the overlay first so it does not stay up after a request that failed on the
        // network.
        hideLoading();
        showTipMsg("网络连接异常,请检查网络");
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }

    @Override
    public void invalidToken() {
    }

    @Override
    public void myFinish() {
        finish();
    }

    @Override
    public void goLogin(Context context) {
        // NEW_TASK lets this start the login screen even when the given context is not an
        // activity.
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void showTestMsg() {
        Toast.makeText(this, "点击", Toast.LENGTH_SHORT).show();
    }
}
