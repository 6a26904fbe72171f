/*
 * Creates SharePresenter objects: create() returns one shared factory, and get() and
 * newSharePresenter() each build a fresh presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private static final SharePresenter_Factory INSTANCE = new SharePresenter_Factory();

  @Override
  public SharePresenter get() {
    return new SharePresenter();
  }

  public static SharePresenter_Factory create() {
    return INSTANCE;
  }

  public static SharePresenter newSharePresenter() {
    return new SharePresenter();
  }
}
