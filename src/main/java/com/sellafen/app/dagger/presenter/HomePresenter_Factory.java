/*
 * Dagger factory for HomePresenter: create() returns a single shared factory, and get() or
 * newHomePresenter() builds a fresh presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class HomePresenter_Factory
    implements Factory<HomePresenter> {
  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }

  /**
   * The JVM initialises this holder once, on first access from create(), so every caller gets the
   * same factory.
   */
  private static final class InstanceHolder {
    private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();
  }
}
