/*
 * Dagger member injector for the change-password screen. create wraps a provider of
 * EditPsdPresenter, and injectMembers takes one presenter from it and passes it to
 * BaseMvpActivity_MembersInjector to set the activity's basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.EditPsdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPsdActivity_MembersInjector implements MembersInjector<EditPsdActivity> {
  private final Provider<EditPsdPresenter> basePresenterProvider;

  public EditPsdActivity_MembersInjector(Provider<EditPsdPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EditPsdActivity> create(
      Provider<EditPsdPresenter> basePresenterProvider) {
    return new EditPsdActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EditPsdActivity instance) {
    // Same delegation as the other screens' injectors; only the presenter type differs.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
