/*
 * Supplies a presenter to CirculateActivity when its component injects it: injectMembers asks the
 * provider for a CirculatePresenter and passes it to the shared base-activity injector for the
 * basePresenter field. create and the constructor only keep the provider.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CirculatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirculateActivity_MembersInjector implements MembersInjector<CirculateActivity> {
  private final Provider<CirculatePresenter> basePresenterProvider;

  public CirculateActivity_MembersInjector(Provider<CirculatePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CirculateActivity> create(
      Provider<CirculatePresenter> basePresenterProvider) {
    return new CirculateActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(CirculateActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
