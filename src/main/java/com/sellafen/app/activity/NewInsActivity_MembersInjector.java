/*
 * Dagger members injector for NewInsActivity: it holds a NewInsPresenter provider and, on
 * injectMembers, hands the provider's value to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, which fills the activity's basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.NewInsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewInsActivity_MembersInjector implements MembersInjector<NewInsActivity> {
  private final Provider<NewInsPresenter> basePresenterProvider;

  public NewInsActivity_MembersInjector(Provider<NewInsPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<NewInsActivity> create(
      Provider<NewInsPresenter> basePresenterProvider) {
    return new NewInsActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(NewInsActivity instance) {
    // Calls provider.get() on every injection, so what is injected follows the provider's own
    // scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
