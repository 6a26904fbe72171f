/*
 * Injects a HuaboActivity by taking a HuaboPresenter from the supplied Provider and passing it to
 * the shared BaseMvpActivity injection step. Callers use either the static create method or the
 * constructor; both just keep the provider.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.HuaboPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuaboActivity_MembersInjector implements MembersInjector<HuaboActivity> {
  private final Provider<HuaboPresenter> basePresenterProvider;

  public HuaboActivity_MembersInjector(Provider<HuaboPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<HuaboActivity> create(
      Provider<HuaboPresenter> basePresenterProvider) {
    return new HuaboActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(HuaboActivity instance) {
    // The provider is asked again on each call, so every injected activity receives whatever
    // presenter instance the provider returns at that moment.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
