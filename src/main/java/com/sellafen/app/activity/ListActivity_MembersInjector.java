/*
 * Dagger members injector for ListActivity: it keeps a Provider of ListPresenter and, in
 * injectMembers, takes one presenter from it and passes it with the activity to
 * BaseMvpActivity_MembersInjector.injectBasePresenter for the basePresenter field.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.ListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListActivity_MembersInjector implements MembersInjector<ListActivity> {
  private final Provider<ListPresenter> basePresenterProvider;

  public ListActivity_MembersInjector(Provider<ListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ListActivity> create(Provider<ListPresenter> basePresenterProvider) {
    return new ListActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ListActivity instance) {
    // get() is called on each injection; whether it returns a new presenter depends on how the
    // provider is bound.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
