/*
 * Supplies CashierInPresenter objects. create always returns the one static factory instance,
 * while get and newCashierInPresenter construct a fresh presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class CashierInPresenter_Factory implements Factory<CashierInPresenter> {
  private static final CashierInPresenter_Factory INSTANCE = new CashierInPresenter_Factory();

  @Override
  public CashierInPresenter get() {
    return new CashierInPresenter();
  }

  public static CashierInPresenter_Factory create() {
    return INSTANCE;
  }

  public static CashierInPresenter newCashierInPresenter() {
    return new CashierInPresenter();
  }
}
