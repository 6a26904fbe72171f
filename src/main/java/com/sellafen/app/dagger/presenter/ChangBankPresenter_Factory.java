/*
 * Supplies ChangBankPresenter objects. create returns the one static factory instance, and get and
 * newChangBankPresenter create a separate presenter each time they run.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class ChangBankPresenter_Factory implements Factory<ChangBankPresenter> {
  private static final ChangBankPresenter_Factory INSTANCE = new ChangBankPresenter_Factory();

  @Override
  public ChangBankPresenter get() {
    return new ChangBankPresenter();
  }

  public static ChangBankPresenter_Factory create() {
    return INSTANCE;
  }

  public static ChangBankPresenter newChangBankPresenter() {
    return new ChangBankPresenter();
  }
}
