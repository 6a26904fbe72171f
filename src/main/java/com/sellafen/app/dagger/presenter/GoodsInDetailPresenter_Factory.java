/*
 * Dagger factory for GoodsInDetailPresenter: create() returns one shared factory object, and get()
 * or newGoodsInDetailPresenter() builds a new presenter each time it is called.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class GoodsInDetailPresenter_Factory
    implements Factory<GoodsInDetailPresenter> {
  @Override
  public GoodsInDetailPresenter get() {
    return new GoodsInDetailPresenter();
  }

  public static GoodsInDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoodsInDetailPresenter newGoodsInDetailPresenter() {
    return new GoodsInDetailPresenter();
  }

  /**
   * The JVM initialises this holder class once, when create() first reads INSTANCE, so that same
   * factory is returned to every caller.
   */
  private static final class InstanceHolder {
    private static final GoodsInDetailPresenter_Factory INSTANCE = new GoodsInDetailPresenter_Factory();
  }
}
