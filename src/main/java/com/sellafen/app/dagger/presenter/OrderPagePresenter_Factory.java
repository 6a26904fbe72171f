/*
 * Supplies OrderPagePresenter instances to Dagger through a single shared factory. Every get()
 * builds a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class OrderPagePresenter_Factory implements Factory<OrderPagePresenter> {
  /**
   * One instance is reused, since the factory carries no per-call state.
   */
  private static final OrderPagePresenter_Factory INSTANCE = new OrderPagePresenter_Factory();

  @Override
  public OrderPagePresenter get() {
    return new OrderPagePresenter();
  }

  public static OrderPagePresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a presenter without using the factory instance.
   */
  public static OrderPagePresenter newOrderPagePresenter() {
    return new OrderPagePresenter();
  }
}
