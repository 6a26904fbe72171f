/*
 * Dagger factory for HuaboPresenter: create() returns one shared factory, while get() and
 * newHuaboPresenter() each construct a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class HuaboPresenter_Factory
    implements Factory<HuaboPresenter> {
  @Override
  public HuaboPresenter get() {
    return new HuaboPresenter();
  }

  public static HuaboPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HuaboPresenter newHuaboPresenter() {
    return new HuaboPresenter();
  }

  /**
   * The JVM initialises this holder once, when create() first reads it, so the same factory is
   * returned every time.
   */
  private static final class InstanceHolder {
    private static final HuaboPresenter_Factory INSTANCE = new HuaboPresenter_Factory();
  }
}
