/*
 * Dagger factory for FourPresenter: create() returns a single shared factory, and get() or
 * newFourPresenter() builds a new presenter on each call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class FourPresenter_Factory
    implements Factory<FourPresenter> {
  @Override
  public FourPresenter get() {
    return new FourPresenter();
  }

  public static FourPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FourPresenter newFourPresenter() {
    return new FourPresenter();
  }

  /**
   * The JVM initialises this holder once, on the first create() call, so every caller receives the
   * same factory instance.
   */
  private static final class InstanceHolder {
    private static final FourPresenter_Factory INSTANCE = new FourPresenter_Factory();
  }
}
