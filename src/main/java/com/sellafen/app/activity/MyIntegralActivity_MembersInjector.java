package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.MyIntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter. Each injection takes a new value from the provider and hands it to the
 * base class's presenter setter.
 */
public final class MyIntegralActivity_MembersInjector implements MembersInjector<MyIntegralActivity> {
  private final Provider<MyIntegralPresenter> basePresenterProvider;

  public MyIntegralActivity_MembersInjector(Provider<MyIntegralPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyIntegralActivity> create(
      Provider<MyIntegralPresenter> basePresenterProvider) {
    return new MyIntegralActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyIntegralActivity instance) {
    // Only the inherited basePresenter is set here.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
