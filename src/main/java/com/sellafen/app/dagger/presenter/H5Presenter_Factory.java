/*
 * Dagger factory for H5Presenter: create() returns one shared factory object, while get() and
 * newH5Presenter() each build a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class H5Presenter_Factory
    implements Factory<H5Presenter> {
  @Override
  public H5Presenter get() {
    return new H5Presenter();
  }

  public static H5Presenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static H5Presenter newH5Presenter() {
    return new H5Presenter();
  }

  /**
   * Created once when the JVM initialises this holder class on the first create() call.
   */
  private static final class InstanceHolder {
    private static final H5Presenter_Factory INSTANCE = new H5Presenter_Factory();
  }
}
