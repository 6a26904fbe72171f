/*
 * Supplies CirculatePresenter objects. create always returns the same static factory, and get and
 * newCirculatePresenter build a new presenter on each call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class CirculatePresenter_Factory implements Factory<CirculatePresenter> {
  private static final CirculatePresenter_Factory INSTANCE = new CirculatePresenter_Factory();

  @Override
  public CirculatePresenter get() {
    return new CirculatePresenter();
  }

  public static CirculatePresenter_Factory create() {
    return INSTANCE;
  }

  public static CirculatePresenter newCirculatePresenter() {
    return new CirculatePresenter();
  }
}
