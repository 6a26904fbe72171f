/*
 * Dagger members injector for InProductActivity. It holds a provider of GoodsInDetailPresenter
 * and, when injecting, places a presenter from it into the activity's base presenter field.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.GoodsInDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InProductActivity_MembersInjector implements MembersInjector<InProductActivity> {
    private final Provider<GoodsInDetailPresenter> basePresenterProvider;

    public InProductActivity_MembersInjector(Provider<GoodsInDetailPresenter>
                                                     basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<InProductActivity> create(Provider<GoodsInDetailPresenter>
                                                                    basePresenterProvider) {
        return new InProductActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(InProductActivity instance) {
        // Calls get() once per injection, so whether each activity gets a new or a shared
        // presenter depends on how the provider's binding is scoped.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
