/*
 * Dagger members injector for OrderPageFragment. It holds a provider of OrderPagePresenter; on
 * each injectMembers call it asks the provider for a presenter and hands it to the base-fragment
 * injector, which sets the fragment's presenter. create is a static factory that works the same as
 * the constructor.
 */
package com.sellafen.app.fragment;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.presenter.OrderPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPageFragment_MembersInjector implements MembersInjector<OrderPageFragment> {
  private final Provider<OrderPagePresenter> basePresenterProvider;

  public OrderPageFragment_MembersInjector(Provider<OrderPagePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OrderPageFragment> create(
      Provider<OrderPagePresenter> basePresenterProvider) {
    return new OrderPageFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OrderPageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
