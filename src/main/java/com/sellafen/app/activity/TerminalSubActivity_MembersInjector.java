/*
 * Dagger members injector for TerminalSubActivity: on each injectMembers call it takes a presenter
 * from the provider and passes it to the base activity's injector, which sets basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.TerminalSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminalSubActivity_MembersInjector implements MembersInjector<TerminalSubActivity> {
  private final Provider<TerminalSubPresenter> basePresenterProvider;

  public TerminalSubActivity_MembersInjector(Provider<TerminalSubPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TerminalSubActivity> create(
      Provider<TerminalSubPresenter> basePresenterProvider) {
    return new TerminalSubActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TerminalSubActivity instance) {
    // A value is fetched from the provider per call, so whether instances share one presenter
    // depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
