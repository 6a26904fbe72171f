/*
 * Injects IntegralActivity's presenter: injectMembers takes an IntegralPresenter from the provider
 * and passes it to BaseMvpActivity_MembersInjector.injectBasePresenter, which sets the
 * basePresenter field the activity uses.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.IntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<IntegralPresenter> basePresenterProvider;

  public IntegralActivity_MembersInjector(Provider<IntegralPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<IntegralActivity> create(
      Provider<IntegralPresenter> basePresenterProvider) {
    return new IntegralActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    // The provider is asked once per injection; which instance it returns depends on its scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
