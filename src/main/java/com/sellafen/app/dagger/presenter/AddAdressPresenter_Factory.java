/*
 * Provides AddAdressPresenter to Dagger. create hands back a single static factory, and each get
 * or newAddAdressPresenter call builds a separate presenter instance.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class AddAdressPresenter_Factory implements Factory<AddAdressPresenter> {
  private static final AddAdressPresenter_Factory INSTANCE = new AddAdressPresenter_Factory();

  @Override
  public AddAdressPresenter get() {
    return new AddAdressPresenter();
  }

  public static AddAdressPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddAdressPresenter newAddAdressPresenter() {
    return new AddAdressPresenter();
  }
}
