/*
 * Supplies CityPresenter objects. create returns the single static factory, while get and
 * newCityPresenter construct a new presenter each time.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class CityPresenter_Factory implements Factory<CityPresenter> {
  private static final CityPresenter_Factory INSTANCE = new CityPresenter_Factory();

  @Override
  public CityPresenter get() {
    return new CityPresenter();
  }

  public static CityPresenter_Factory create() {
    return INSTANCE;
  }

  public static CityPresenter newCityPresenter() {
    return new CityPresenter();
  }
}
