/*
 * Lets Dagger supply a DirMerActivity's presenter: create wraps a Provider of DirMerPresenter, and
 * each injectMembers call takes a presenter from it and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.DirMerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirMerActivity_MembersInjector implements MembersInjector<DirMerActivity> {
  private final Provider<DirMerPresenter> basePresenterProvider;

  public DirMerActivity_MembersInjector(Provider<DirMerPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirMerActivity> create(
      Provider<DirMerPresenter> basePresenterProvider) {
    return new DirMerActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirMerActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
