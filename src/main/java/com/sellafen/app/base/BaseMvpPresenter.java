/*
 * Keeps the attached view for subclasses and collects their request subscriptions in one
 * container, created on the first addSubscribe. detachView nulls the view and disposes every
 * collected request.
 */
package com.sellafen.app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the attached view and the requests it started, which detachView disposes.
 */
public class BaseMvpPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T baseView;
    private CompositeDisposable compositeDisposable;

    @Override
    public void attachView(T view) {
        this.baseView = view;
    }

    @Override
    public void detachView() {
        this.baseView = null;
        if (compositeDisposable != null) {
            // clear rather than dispose, so the container accepts new subscriptions after a later
            // attachView.
            compositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
