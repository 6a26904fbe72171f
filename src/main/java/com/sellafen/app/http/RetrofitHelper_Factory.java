/*
 * Dagger Factory for RetrofitHelper: it holds a Provider of HttpApi and builds helpers on demand.
 */
package com.sellafen.app.http;

import com.sellafen.app.api.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<HttpApi> httpApiProvider;

  public RetrofitHelper_Factory(Provider<HttpApi> httpApiProvider) {
    this.httpApiProvider = httpApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Builds a new RetrofitHelper on every call, asking the provider for HttpApi at that moment.
    return new RetrofitHelper(httpApiProvider.get());
  }

  public static RetrofitHelper_Factory create(Provider<HttpApi> httpApiProvider) {
    return new RetrofitHelper_Factory(httpApiProvider);
  }

  /**
   * Bypasses the provider, wrapping whatever HttpApi is passed in.
   */
  public static RetrofitHelper newRetrofitHelper(HttpApi httpApi) {
    return new RetrofitHelper(httpApi);
  }
}
