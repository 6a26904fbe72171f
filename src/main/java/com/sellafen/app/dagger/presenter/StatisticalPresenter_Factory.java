/*
 * Supplies StatisticalPresenter instances: create() returns a single shared factory object, while
 * get() and newStatisticalPresenter() each call the no-argument constructor.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class StatisticalPresenter_Factory implements Factory<StatisticalPresenter> {
  private static final StatisticalPresenter_Factory INSTANCE = new StatisticalPresenter_Factory();

  @Override
  public StatisticalPresenter get() {
    return new StatisticalPresenter();
  }

  public static StatisticalPresenter_Factory create() {
    return INSTANCE;
  }

  public static StatisticalPresenter newStatisticalPresenter() {
    return new StatisticalPresenter();
  }
}
