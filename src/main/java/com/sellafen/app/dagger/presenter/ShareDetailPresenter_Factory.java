/*
 * Builds ShareDetailPresenter instances: create() always returns the same shared factory, and
 * get() and newShareDetailPresenter() each make a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class ShareDetailPresenter_Factory implements Factory<ShareDetailPresenter> {
  private static final ShareDetailPresenter_Factory INSTANCE = new ShareDetailPresenter_Factory();

  @Override
  public ShareDetailPresenter get() {
    return new ShareDetailPresenter();
  }

  public static ShareDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShareDetailPresenter newShareDetailPresenter() {
    return new ShareDetailPresenter();
  }
}
