/*
 * Supplies Page1Presenter instances to Dagger through one shared factory object. Each get() call
 * returns a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class Page1Presenter_Factory implements Factory<Page1Presenter> {
  /**
   * Stateless, so a single instance serves all create() calls.
   */
  private static final Page1Presenter_Factory INSTANCE = new Page1Presenter_Factory();

  @Override
  public Page1Presenter get() {
    return new Page1Presenter();
  }

  public static Page1Presenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Creates a presenter directly, outside the factory.
   */
  public static Page1Presenter newPage1Presenter() {
    return new Page1Presenter();
  }
}
