/*
 * Dagger members injector for NewbuyActivity: it holds a BuyListPresenter provider and, on
 * injectMembers, hands the provider's value to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, which fills the activity's basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.BuyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewbuyActivity_MembersInjector implements MembersInjector<NewbuyActivity> {
  private final Provider<BuyListPresenter> basePresenterProvider;

  public NewbuyActivity_MembersInjector(Provider<BuyListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<NewbuyActivity> create(
      Provider<BuyListPresenter> basePresenterProvider) {
    return new NewbuyActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(NewbuyActivity instance) {
    // Calls provider.get() on every injection, so what is injected follows the provider's own
    // scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
