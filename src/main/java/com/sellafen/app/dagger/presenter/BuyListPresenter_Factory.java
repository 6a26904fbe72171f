/*
 * Hands Dagger BuyListPresenter objects. create reuses one static factory because it has no
 * fields, while get and newBuyListPresenter each construct a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class BuyListPresenter_Factory implements Factory<BuyListPresenter> {
  private static final BuyListPresenter_Factory INSTANCE = new BuyListPresenter_Factory();

  @Override
  public BuyListPresenter get() {
    return new BuyListPresenter();
  }

  public static BuyListPresenter_Factory create() {
    return INSTANCE;
  }

  public static BuyListPresenter newBuyListPresenter() {
    return new BuyListPresenter();
  }
}
