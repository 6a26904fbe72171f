/*
 * Supplies PayPsdPresenter instances to Dagger through one shared factory object. Every get() call
 * builds a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class PayPsdPresenter_Factory implements Factory<PayPsdPresenter> {
  /**
   * Stateless, so one instance is returned from every create() call.
   */
  private static final PayPsdPresenter_Factory INSTANCE = new PayPsdPresenter_Factory();

  @Override
  public PayPsdPresenter get() {
    return new PayPsdPresenter();
  }

  public static PayPsdPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a presenter directly, bypassing the factory.
   */
  public static PayPsdPresenter newPayPsdPresenter() {
    return new PayPsdPresenter();
  }
}
