/*
 * Supplies NewInsPresenter instances to Dagger through one shared factory object. Every get()
 * returns a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class NewInsPresenter_Factory implements Factory<NewInsPresenter> {
  /**
   * Holds no state, so a single shared instance is enough for all callers of create().
   */
  private static final NewInsPresenter_Factory INSTANCE = new NewInsPresenter_Factory();

  @Override
  public NewInsPresenter get() {
    return new NewInsPresenter();
  }

  public static NewInsPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Creates a presenter directly, without going through the factory instance.
   */
  public static NewInsPresenter newNewInsPresenter() {
    return new NewInsPresenter();
  }
}
