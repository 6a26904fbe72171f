/*
 * Dagger factory for TixianPresenter that hands out a single shared INSTANCE from create(); get()
 * and newTixianPresenter() each return a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class TixianPresenter_Factory implements Factory<TixianPresenter> {
  private static final TixianPresenter_Factory INSTANCE = new TixianPresenter_Factory();

  @Override
  public TixianPresenter get() {
    return new TixianPresenter();
  }

  public static TixianPresenter_Factory create() {
    return INSTANCE;
  }

  public static TixianPresenter newTixianPresenter() {
    return new TixianPresenter();
  }
}
