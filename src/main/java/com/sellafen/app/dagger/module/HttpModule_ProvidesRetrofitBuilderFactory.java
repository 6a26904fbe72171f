/*
 * Supplies Retrofit.Builder objects by calling HttpModule.providesRetrofitBuilder and needs
 * nothing but the module itself. get, create and the static proxy differ only in whether a factory
 * object is involved.
 */
package com.sellafen.app.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpModule_ProvidesRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvidesRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // The module method runs again on every get, and a null builder throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providesRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidesRetrofitBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvidesRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder proxyProvidesRetrofitBuilder(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
