/*
 * Injects IntegralBillActivity's presenter: injectMembers takes a BillPresenter from the provider
 * and passes it to BaseMvpActivity_MembersInjector.injectBasePresenter, which sets the activity's
 * basePresenter field.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralBillActivity_MembersInjector implements MembersInjector<IntegralBillActivity> {
  private final Provider<BillPresenter> basePresenterProvider;

  public IntegralBillActivity_MembersInjector(Provider<BillPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<IntegralBillActivity> create(
      Provider<BillPresenter> basePresenterProvider) {
    return new IntegralBillActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(IntegralBillActivity instance) {
    // The provider is asked once per injection; which instance it returns depends on its scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
