/*
 * Hands out TerminalGuanPresenter objects: create() always gives the one shared factory, whereas
 * get() and newTerminalGuanPresenter() each build a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class TerminalGuanPresenter_Factory implements Factory<TerminalGuanPresenter> {
  private static final TerminalGuanPresenter_Factory INSTANCE = new TerminalGuanPresenter_Factory();

  @Override
  public TerminalGuanPresenter get() {
    return new TerminalGuanPresenter();
  }

  public static TerminalGuanPresenter_Factory create() {
    return INSTANCE;
  }

  public static TerminalGuanPresenter newTerminalGuanPresenter() {
    return new TerminalGuanPresenter();
  }
}
