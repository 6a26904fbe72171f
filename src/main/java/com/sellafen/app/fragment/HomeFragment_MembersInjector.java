/*
 * Dagger member injector for HomeFragment: create wraps a presenter provider, and each
 * injectMembers call takes one HomePresenter from it and passes it with the fragment to
 * BaseMvpFragment_MembersInjector.injectBasePresenter.
 */
package com.sellafen.app.fragment;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> basePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> basePresenterProvider) {
    return new HomeFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
