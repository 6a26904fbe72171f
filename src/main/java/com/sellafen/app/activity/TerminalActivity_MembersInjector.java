/*
 * Dagger members injector for TerminalActivity: injectMembers takes a TerminalPresenter from the
 * provider and passes it to BaseMvpActivity's basePresenter injection.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.TerminalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminalActivity_MembersInjector implements MembersInjector<TerminalActivity> {
  private final Provider<TerminalPresenter> basePresenterProvider;

  public TerminalActivity_MembersInjector(Provider<TerminalPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TerminalActivity> create(
      Provider<TerminalPresenter> basePresenterProvider) {
    return new TerminalActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TerminalActivity instance) {
    // Every call asks the provider again, so whether instances share a presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
