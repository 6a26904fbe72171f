/*
 * Supplies CirRecordPresenter objects. create returns the one static factory instance, and get and
 * newCirRecordPresenter each construct a fresh presenter per call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class CirRecordPresenter_Factory implements Factory<CirRecordPresenter> {
  private static final CirRecordPresenter_Factory INSTANCE = new CirRecordPresenter_Factory();

  @Override
  public CirRecordPresenter get() {
    return new CirRecordPresenter();
  }

  public static CirRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static CirRecordPresenter newCirRecordPresenter() {
    return new CirRecordPresenter();
  }
}
