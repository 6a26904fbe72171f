/*
 * Adds a Dagger-injected presenter: lazy init injects, then attaches the presenter to this view,
 * and destroy detaches and releases it.
 */
package com.sellafen.app.base;

import javax.inject.Inject;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment{
    @Inject
    protected T basePresenter;

    /**
     * 重写基类
     * */
    @Override
    protected void init() {
        if (isInit){ }
        // initInject must fill basePresenter; otherwise no attach happens.
        initInject();
        if (basePresenter != null) {
            basePresenter.attachView(this);
        }
    }
    /**
     * 注入依赖
     * */
    protected abstract void initInject();

    @Override
    public void onDestroy() {
        if (basePresenter!=null){
            basePresenter.detachView();
            basePresenter=null;
        }
        super.onDestroy();

    }
}
