/*
 * Dagger members injector for DirShareActivity: injectMembers takes a presenter from the provider
 * and hands it to the base activity's injector, which assigns basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.DirSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirShareActivity_MembersInjector implements MembersInjector<DirShareActivity> {
  private final Provider<DirSharePresenter> basePresenterProvider;

  public DirShareActivity_MembersInjector(Provider<DirSharePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, wrapping the given provider.
   */
  public static MembersInjector<DirShareActivity> create(
      Provider<DirSharePresenter> basePresenterProvider) {
    return new DirShareActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirShareActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
