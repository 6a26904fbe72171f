/*
 * Dagger factory for GoodsDetailPresenter: create() returns one shared factory, while get() and
 * newGoodsDetailPresenter() each construct a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class GoodsDetailPresenter_Factory
    implements Factory<GoodsDetailPresenter> {
  @Override
  public GoodsDetailPresenter get() {
    return new GoodsDetailPresenter();
  }

  public static GoodsDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoodsDetailPresenter newGoodsDetailPresenter() {
    return new GoodsDetailPresenter();
  }

  /**
   * Built by the JVM the first time create() reaches this holder class, so the shared factory is
   * created once and then reused.
   */
  private static final class InstanceHolder {
    private static final GoodsDetailPresenter_Factory INSTANCE = new GoodsDetailPresenter_Factory();
  }
}
