/*
 * Dagger members injector for TerminalGuanActivity: injectMembers takes a TerminalGuanPresenter
 * from the provider and stores it through BaseMvpActivity's basePresenter injection.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.TerminalGuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminalGuanActivity_MembersInjector
    implements MembersInjector<TerminalGuanActivity> {
  private final Provider<TerminalGuanPresenter> basePresenterProvider;

  public TerminalGuanActivity_MembersInjector(
      Provider<TerminalGuanPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  /**
   * Factory that builds the injector around the given provider, which is then asked for a
   * presenter on every injection.
   */
  public static MembersInjector<TerminalGuanActivity> create(
      Provider<TerminalGuanPresenter> basePresenterProvider) {
    return new TerminalGuanActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TerminalGuanActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
