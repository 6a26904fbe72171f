/*
 * Lets Dagger supply a DirDetailActivity's presenter: create wraps a Provider of
 * DirDetailPresenter, and each injectMembers call takes a presenter from it and passes it, with
 * the activity, to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.DirDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirDetailActivity_MembersInjector implements MembersInjector<DirDetailActivity> {
  private final Provider<DirDetailPresenter> basePresenterProvider;

  public DirDetailActivity_MembersInjector(Provider<DirDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirDetailActivity> create(
      Provider<DirDetailPresenter> basePresenterProvider) {
    return new DirDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
