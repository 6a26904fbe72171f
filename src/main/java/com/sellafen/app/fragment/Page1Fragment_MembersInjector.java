/*
 * Dagger members injector for Page1Fragment. It keeps a Page1Presenter provider, and on each
 * injectMembers call it asks the provider for a presenter and passes it to the base-fragment
 * injector to set it on the fragment. create is a static factory matching the constructor.
 */
package com.sellafen.app.fragment;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.presenter.Page1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Page1Fragment_MembersInjector implements MembersInjector<Page1Fragment> {
  private final Provider<Page1Presenter> basePresenterProvider;

  public Page1Fragment_MembersInjector(Provider<Page1Presenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<Page1Fragment> create(
      Provider<Page1Presenter> basePresenterProvider) {
    return new Page1Fragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(Page1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
