/*
 * Dagger factory for TwoPresenter: create() always returns the shared INSTANCE, and get() and
 * newTwoPresenter() build a new presenter on each call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class TwoPresenter_Factory implements Factory<TwoPresenter> {
  private static final TwoPresenter_Factory INSTANCE = new TwoPresenter_Factory();

  @Override
  public TwoPresenter get() {
    return new TwoPresenter();
  }

  public static TwoPresenter_Factory create() {
    return INSTANCE;
  }

  public static TwoPresenter newTwoPresenter() {
    return new TwoPresenter();
  }
}
