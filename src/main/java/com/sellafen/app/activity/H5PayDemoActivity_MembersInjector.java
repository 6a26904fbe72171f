/*
 * Injects an H5PayDemoActivity by taking an H5Presenter from the supplied Provider and passing it
 * to the shared BaseMvpActivity injection step. The static create method and the constructor do
 * the same thing.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.H5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5PayDemoActivity_MembersInjector implements MembersInjector<H5PayDemoActivity> {
  private final Provider<H5Presenter> basePresenterProvider;

  public H5PayDemoActivity_MembersInjector(Provider<H5Presenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<H5PayDemoActivity> create(
      Provider<H5Presenter> basePresenterProvider) {
    return new H5PayDemoActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(H5PayDemoActivity instance) {
    // get() is called on every injection, so each activity receives whatever instance the provider
    // yields at that moment.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
