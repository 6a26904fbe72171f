/*
 * Dagger factory for InsPresenter: create() returns a single shared factory, and get() or
 * newInsPresenter() builds a new presenter on each call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class InsPresenter_Factory
    implements Factory<InsPresenter> {
  @Override
  public InsPresenter get() {
    return new InsPresenter();
  }

  public static InsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsPresenter newInsPresenter() {
    return new InsPresenter();
  }

  /**
   * The JVM initialises this holder class once, on the first create() call, so every caller
   * receives the same factory.
   */
  private static final class InstanceHolder {
    private static final InsPresenter_Factory INSTANCE = new InsPresenter_Factory();
  }
}
