/*
 * Dagger members injector for ThreeFragment. Each injectMembers call gets a ThreePresenter from
 * the provider and stores it in the inherited basePresenter field through
 * BaseMvpFragment_MembersInjector.
 */
package com.sellafen.app.fragment;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.presenter.ThreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeFragment_MembersInjector implements MembersInjector<ThreeFragment> {
  private final Provider<ThreePresenter> basePresenterProvider;

  public ThreeFragment_MembersInjector(Provider<ThreePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ThreeFragment> create(
      Provider<ThreePresenter> basePresenterProvider) {
    return new ThreeFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ThreeFragment instance) {
    // Must run before any code that reads basePresenter.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }

}
