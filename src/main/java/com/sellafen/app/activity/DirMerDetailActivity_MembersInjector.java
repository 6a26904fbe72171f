/*
 * Dagger members injector for DirMerDetailActivity. It holds a presenter Provider. Each
 * injectMembers call takes one instance from that Provider and passes it to the base activity's
 * injector, which sets basePresenter. The static create method only wraps the constructor.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.DirMerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirMerDetailActivity_MembersInjector implements MembersInjector<DirMerDetailActivity> {
  private final Provider<DirMerDetailPresenter> basePresenterProvider;

  public DirMerDetailActivity_MembersInjector(
      Provider<DirMerDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirMerDetailActivity> create(
      Provider<DirMerDetailPresenter> basePresenterProvider) {
    return new DirMerDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirMerDetailActivity instance) {
    // The Provider is asked at injection time, so the Provider's own scope decides whether the
    // instance is new or shared.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
