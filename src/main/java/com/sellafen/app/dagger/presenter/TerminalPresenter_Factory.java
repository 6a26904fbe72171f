/*
 * Supplies TerminalPresenter instances: create() returns one shared factory, and get() and
 * newTerminalPresenter() each construct a fresh presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class TerminalPresenter_Factory implements Factory<TerminalPresenter> {
  private static final TerminalPresenter_Factory INSTANCE = new TerminalPresenter_Factory();

  @Override
  public TerminalPresenter get() {
    return new TerminalPresenter();
  }

  public static TerminalPresenter_Factory create() {
    return INSTANCE;
  }

  public static TerminalPresenter newTerminalPresenter() {
    return new TerminalPresenter();
  }
}
