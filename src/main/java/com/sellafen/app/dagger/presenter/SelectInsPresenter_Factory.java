/*
 * Produces SelectInsPresenter objects: create() hands back one shared factory, while get() and
 * newSelectInsPresenter() each construct a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class SelectInsPresenter_Factory implements Factory<SelectInsPresenter> {
  private static final SelectInsPresenter_Factory INSTANCE = new SelectInsPresenter_Factory();

  @Override
  public SelectInsPresenter get() {
    return new SelectInsPresenter();
  }

  public static SelectInsPresenter_Factory create() {
    return INSTANCE;
  }

  public static SelectInsPresenter newSelectInsPresenter() {
    return new SelectInsPresenter();
  }
}
