/*
 * Dagger factory for MessagePresenter: one shared, stateless INSTANCE, and each get or
 * newMessagePresenter call returns a separate new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private static final MessagePresenter_Factory INSTANCE = new MessagePresenter_Factory();

    @Override
    public MessagePresenter get() {
        return new MessagePresenter();
    }

    public static MessagePresenter_Factory create() {
        return INSTANCE;
    }

    public static MessagePresenter newMessagePresenter() {
        return new MessagePresenter();
    }
}
