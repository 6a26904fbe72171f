/*
 * Supplies CirCashierPresenter objects. create returns a single static factory, while get and
 * newCirCashierPresenter return a newly built presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class CirCashierPresenter_Factory implements Factory<CirCashierPresenter> {
  private static final CirCashierPresenter_Factory INSTANCE = new CirCashierPresenter_Factory();

  @Override
  public CirCashierPresenter get() {
    return new CirCashierPresenter();
  }

  public static CirCashierPresenter_Factory create() {
    return INSTANCE;
  }

  public static CirCashierPresenter newCirCashierPresenter() {
    return new CirCashierPresenter();
  }
}
