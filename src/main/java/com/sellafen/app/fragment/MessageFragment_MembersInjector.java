/*
 * Dagger member injector for MessageFragment: create wraps a presenter provider, and each
 * injectMembers call takes one MessagePresenter from it and passes it with the fragment to
 * BaseMvpFragment_MembersInjector.injectBasePresenter.
 */
package com.sellafen.app.fragment;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> basePresenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> basePresenterProvider) {
    return new MessageFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
