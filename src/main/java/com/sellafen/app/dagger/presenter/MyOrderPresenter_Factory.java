/*
 * Supplies MyOrderPresenter instances to Dagger through one shared factory object. Each call
 * creates a new presenter, with nothing cached between calls.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  /**
   * Stateless, so one instance serves every create() caller.
   */
  private static final MyOrderPresenter_Factory INSTANCE = new MyOrderPresenter_Factory();

  @Override
  public MyOrderPresenter get() {
    return new MyOrderPresenter();
  }

  public static MyOrderPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a presenter directly, bypassing the factory instance.
   */
  public static MyOrderPresenter newMyOrderPresenter() {
    return new MyOrderPresenter();
  }
}
