/*
 * Supplies a presenter to CirRecordActivity when its component injects it: injectMembers asks the
 * provider for a CirRecordPresenter and passes it to the shared base-activity injector for the
 * basePresenter field. create and the constructor only keep the provider.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CirRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirRecordActivity_MembersInjector implements MembersInjector<CirRecordActivity> {
  private final Provider<CirRecordPresenter> basePresenterProvider;

  public CirRecordActivity_MembersInjector(Provider<CirRecordPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CirRecordActivity> create(
      Provider<CirRecordPresenter> basePresenterProvider) {
    return new CirRecordActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(CirRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
