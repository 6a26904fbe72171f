/*
 * Dagger members injector for TwoFragment. injectMembers gets a TwoPresenter from the provider and
 * writes it into the inherited basePresenter field through BaseMvpFragment_MembersInjector, which
 * loadData and onVisible then use.
 */
package com.sellafen.app.fragment;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.presenter.TwoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFragment_MembersInjector implements MembersInjector<TwoFragment> {
  private final Provider<TwoPresenter> basePresenterProvider;

  public TwoFragment_MembersInjector(Provider<TwoPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TwoFragment> create(
      Provider<TwoPresenter> basePresenterProvider) {
    return new TwoFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TwoFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }

}
