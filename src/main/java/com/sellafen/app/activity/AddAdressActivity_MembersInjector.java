/*
 * Dagger member injector for AddAdressActivity. Each injectMembers call takes an
 * AddAdressPresenter from the provider and stores it as the activity's basePresenter through
 * BaseMvpActivity_MembersInjector. The provider's binding decides whether that instance is new or
 * shared.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.AddAdressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAdressActivity_MembersInjector implements MembersInjector<AddAdressActivity> {
  private final Provider<AddAdressPresenter> basePresenterProvider;

  public AddAdressActivity_MembersInjector(Provider<AddAdressPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AddAdressActivity> create(
      Provider<AddAdressPresenter> basePresenterProvider) {
    return new AddAdressActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AddAdressActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
