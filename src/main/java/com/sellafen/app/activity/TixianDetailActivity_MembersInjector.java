/*
 * Dagger members injector for TixianDetailActivity. It keeps a TixianRecordPresenter provider, and
 * each injectMembers call hands one presenter to the base class's injector, which stores it in
 * basePresenter. create builds the same injector as the constructor.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.TixianRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TixianDetailActivity_MembersInjector implements MembersInjector<TixianDetailActivity> {
  private final Provider<TixianRecordPresenter> basePresenterProvider;

  public TixianDetailActivity_MembersInjector(
      Provider<TixianRecordPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TixianDetailActivity> create(
      Provider<TixianRecordPresenter> basePresenterProvider) {
    return new TixianDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TixianDetailActivity instance) {
    // The presenter comes from get() at injection time, so its lifetime follows the binding's
    // scope rather than this injector.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
