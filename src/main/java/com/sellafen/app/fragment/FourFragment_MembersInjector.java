/*
 * Dagger member injector for FourFragment: create wraps a presenter provider, and each
 * injectMembers call takes one FourPresenter from it and passes it with the fragment to
 * BaseMvpFragment_MembersInjector.injectBasePresenter.
 */
package com.sellafen.app.fragment;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.presenter.FourPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FourFragment_MembersInjector implements MembersInjector<FourFragment> {
  private final Provider<FourPresenter> basePresenterProvider;

  public FourFragment_MembersInjector(Provider<FourPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<FourFragment> create(
      Provider<FourPresenter> basePresenterProvider) {
    return new FourFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(FourFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
