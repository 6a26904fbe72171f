/*
 * Supplies OrderDetailPresenter instances to Dagger through one stateless factory object. Each
 * get() call returns a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  /**
   * Shared single instance; the factory has no fields of its own to vary.
   */
  private static final OrderDetailPresenter_Factory INSTANCE = new OrderDetailPresenter_Factory();

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter();
  }

  public static OrderDetailPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Static path that constructs a presenter without the factory object.
   */
  public static OrderDetailPresenter newOrderDetailPresenter() {
    return new OrderDetailPresenter();
  }
}
