/*
 * Dagger factory for MainPresenter, which needs no inputs: one shared factory instance, and each
 * get() or newMainPresenter() builds a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private static final MainPresenter_Factory INSTANCE = new MainPresenter_Factory();

  @Override
  public MainPresenter get() {
    return new MainPresenter();
  }

  public static MainPresenter_Factory create() {
    return INSTANCE;
  }

  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
