/*
 * Supplies AdressListPresenter objects. The static INSTANCE is reused for every create call
 * because the factory holds no state, while get and newAdressListPresenter construct a new
 * presenter each time.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class AdressListPresenter_Factory implements Factory<AdressListPresenter> {
  private static final AdressListPresenter_Factory INSTANCE = new AdressListPresenter_Factory();

  @Override
  public AdressListPresenter get() {
    return new AdressListPresenter();
  }

  public static AdressListPresenter_Factory create() {
    return INSTANCE;
  }

  public static AdressListPresenter newAdressListPresenter() {
    return new AdressListPresenter();
  }
}
