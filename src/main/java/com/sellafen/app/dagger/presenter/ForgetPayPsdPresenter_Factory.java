/*
 * Supplies ForgetPayPsdPresenter instances for Dagger: create() returns one shared factory object,
 * while get() and newForgetPayPsdPresenter() each build a fresh presenter, which obtains its own
 * DataHelper in its constructor.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class ForgetPayPsdPresenter_Factory
    implements Factory<ForgetPayPsdPresenter> {
  @Override
  public ForgetPayPsdPresenter get() {
    return new ForgetPayPsdPresenter();
  }

  public static ForgetPayPsdPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgetPayPsdPresenter newForgetPayPsdPresenter() {
    return new ForgetPayPsdPresenter();
  }

  /**
   * The JVM initialises this holder class once, the first time create() touches it, so every
   * create() call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final ForgetPayPsdPresenter_Factory INSTANCE = new ForgetPayPsdPresenter_Factory();
  }
}
