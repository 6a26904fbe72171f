/*
 * Dagger member injector for the agent-info edit screen. create wraps a presenter provider, and
 * injectMembers takes an EditInsInfoPresenter from it and hands it to the shared BaseMvpActivity
 * injector, which sets the activity's basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.EditInsInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInsInfoActivity_MembersInjector implements MembersInjector<EditInsInfoActivity> {
  private final Provider<EditInsInfoPresenter> basePresenterProvider;

  public EditInsInfoActivity_MembersInjector(Provider<EditInsInfoPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EditInsInfoActivity> create(
      Provider<EditInsInfoPresenter> basePresenterProvider) {
    return new EditInsInfoActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EditInsInfoActivity instance) {
    // Calls get() once per injection, so whether screens share a presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
