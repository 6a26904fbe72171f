/*
 * Dagger member injector for MainActivity. Each injectMembers call takes a presenter from the
 * provider and stores it in the activity's basePresenter field through
 * BaseMvpActivity_MembersInjector. The provider's binding decides whether that presenter is new or
 * shared.
 */
package com.sellafen.app;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> basePresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> basePresenterProvider) {
    return new MainActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
