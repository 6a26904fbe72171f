/*
 * Dagger factory for TixianRecordPresenter: create() returns one shared stateless INSTANCE, and
 * get() and newTixianRecordPresenter() each construct a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class TixianRecordPresenter_Factory implements Factory<TixianRecordPresenter> {
  private static final TixianRecordPresenter_Factory INSTANCE = new TixianRecordPresenter_Factory();

  @Override
  public TixianRecordPresenter get() {
    return new TixianRecordPresenter();
  }

  public static TixianRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static TixianRecordPresenter newTixianRecordPresenter() {
    return new TixianRecordPresenter();
  }
}
