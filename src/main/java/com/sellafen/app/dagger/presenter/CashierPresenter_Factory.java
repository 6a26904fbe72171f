/*
 * Supplies CashierPresenter objects. create hands back the single static factory, and get and
 * newCashierPresenter each build a new presenter per call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class CashierPresenter_Factory implements Factory<CashierPresenter> {
  private static final CashierPresenter_Factory INSTANCE = new CashierPresenter_Factory();

  @Override
  public CashierPresenter get() {
    return new CashierPresenter();
  }

  public static CashierPresenter_Factory create() {
    return INSTANCE;
  }

  public static CashierPresenter newCashierPresenter() {
    return new CashierPresenter();
  }
}
