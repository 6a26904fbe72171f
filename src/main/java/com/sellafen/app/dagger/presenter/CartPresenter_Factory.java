/*
 * Builds CartPresenter objects for Dagger. create returns the single static factory, and every get
 * or newCartPresenter call makes a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private static final CartPresenter_Factory INSTANCE = new CartPresenter_Factory();

  @Override
  public CartPresenter get() {
    return new CartPresenter();
  }

  public static CartPresenter_Factory create() {
    return INSTANCE;
  }

  public static CartPresenter newCartPresenter() {
    return new CartPresenter();
  }
}
