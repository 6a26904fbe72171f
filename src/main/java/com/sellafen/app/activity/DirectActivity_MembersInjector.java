/*
 * Dagger members injector for DirectActivity: each injectMembers call takes a fresh
 * DirDetailPresenter from the provider and hands it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, which supplies the basePresenter that the
 * activity calls.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.DirDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectActivity_MembersInjector implements MembersInjector<DirectActivity> {
  private final Provider<DirDetailPresenter> basePresenterProvider;

  public DirectActivity_MembersInjector(Provider<DirDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirectActivity> create(
      Provider<DirDetailPresenter> basePresenterProvider) {
    return new DirectActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirectActivity instance) {
    // get() runs on each injection, so the provider's scope decides whether instances are shared.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
