/*
 * Dagger factory for ThreePresenter: create() hands out one shared stateless INSTANCE, while get()
 * and newThreePresenter() each build a new presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class ThreePresenter_Factory implements Factory<ThreePresenter> {
  private static final ThreePresenter_Factory INSTANCE = new ThreePresenter_Factory();

  @Override
  public ThreePresenter get() {
    return new ThreePresenter();
  }

  public static ThreePresenter_Factory create() {
    return INSTANCE;
  }

  public static ThreePresenter newThreePresenter() {
    return new ThreePresenter();
  }
}
