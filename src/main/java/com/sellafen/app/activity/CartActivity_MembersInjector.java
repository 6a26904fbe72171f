/*
 * Dagger members injector for CartActivity: injectMembers gets a CartPresenter from the provider
 * passed to create or to the constructor, and hands it to BaseMvpActivity_MembersInjector to set
 * as the activity's base presenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<CartPresenter> basePresenterProvider;

  public CartActivity_MembersInjector(Provider<CartPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CartActivity> create(
      Provider<CartPresenter> basePresenterProvider) {
    return new CartActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
