/*
 * Injects the presenter into ProductDetailActivity. create wraps a GoodsDetailPresenter provider,
 * and injectMembers takes one presenter from it per call and passes it to
 * BaseMvpActivity_MembersInjector, which assigns the inherited basePresenter field.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<GoodsDetailPresenter> basePresenterProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<GoodsDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<GoodsDetailPresenter> basePresenterProvider) {
    return new ProductDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
