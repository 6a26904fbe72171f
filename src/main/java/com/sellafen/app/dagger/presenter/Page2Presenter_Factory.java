/*
 * Supplies Page2Presenter instances to Dagger through a shared, stateless factory. Every get()
 * returns a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class Page2Presenter_Factory implements Factory<Page2Presenter> {
  /**
   * Reused single instance, since the factory has no state.
   */
  private static final Page2Presenter_Factory INSTANCE = new Page2Presenter_Factory();

  @Override
  public Page2Presenter get() {
    return new Page2Presenter();
  }

  public static Page2Presenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Constructs a presenter without the factory object.
   */
  public static Page2Presenter newPage2Presenter() {
    return new Page2Presenter();
  }
}
