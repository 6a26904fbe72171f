/*
 * Supplies PagePresenter instances to Dagger through a single stateless factory. Each get()
 * returns a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class PagePresenter_Factory implements Factory<PagePresenter> {
  /**
   * A single shared instance, since nothing in the factory varies.
   */
  private static final PagePresenter_Factory INSTANCE = new PagePresenter_Factory();

  @Override
  public PagePresenter get() {
    return new PagePresenter();
  }

  public static PagePresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a presenter directly, without the factory instance.
   */
  public static PagePresenter newPagePresenter() {
    return new PagePresenter();
  }
}
