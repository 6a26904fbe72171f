package com.sellafen.app.base;

import android.os.Bundle;

import javax.inject.Inject;

/**
 * Activity whose presenter is injected and attached before the screen is built, and detached on
 * destroy.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
    @Inject
    protected T basePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come first so the presenter exists before initView and initData.
        initInject();
        if (basePresenter != null) {
            // Attached before super.onCreate, so the view is set when initData sends the first
            // request.
            basePresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 注入依赖
     */
    protected abstract void initInject();

    @Override
    protected void onDestroy() {
        if (basePresenter != null) {
            // Drops the view and disposes its requests, so replies after destroy reach no screen.
            basePresenter.detachView();
            basePresenter = null;
        }
        super.onDestroy();
    }
}
