/*
 * Creates TerminalSubPresenter objects: create() always returns the same shared factory, while
 * get() and newTerminalSubPresenter() each build a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class TerminalSubPresenter_Factory implements Factory<TerminalSubPresenter> {
  private static final TerminalSubPresenter_Factory INSTANCE = new TerminalSubPresenter_Factory();

  @Override
  public TerminalSubPresenter get() {
    return new TerminalSubPresenter();
  }

  public static TerminalSubPresenter_Factory create() {
    return INSTANCE;
  }

  public static TerminalSubPresenter newTerminalSubPresenter() {
    return new TerminalSubPresenter();
  }
}
