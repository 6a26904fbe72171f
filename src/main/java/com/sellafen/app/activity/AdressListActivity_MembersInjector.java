/*
 * Dagger members injector for AdressListActivity: injectMembers takes a presenter from the
 * provider given at construction and passes it to BaseMvpActivity_MembersInjector to inject as the
 * activity's base presenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.AdressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdressListActivity_MembersInjector implements MembersInjector<AdressListActivity> {
  private final Provider<AdressListPresenter> basePresenterProvider;

  public AdressListActivity_MembersInjector(Provider<AdressListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AdressListActivity> create(
      Provider<AdressListPresenter> basePresenterProvider) {
    return new AdressListActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AdressListActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on how it
    // is bound.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
