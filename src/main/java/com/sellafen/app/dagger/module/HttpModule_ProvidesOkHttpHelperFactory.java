/*
 * Supplies OkHttpClient.Builder objects from HttpModule.providesOkHttpHelper and has no upstream
 * dependencies, so it holds only the module. The builder type it returns is the input the
 * OkHttpClient factory expects.
 */
package com.sellafen.app.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvidesOkHttpHelperFactory
    implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_ProvidesOkHttpHelperFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Calls the module on each get and rejects a null builder with NullPointerException.
    return Preconditions.checkNotNull(
        module.providesOkHttpHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidesOkHttpHelperFactory create(HttpModule module) {
    return new HttpModule_ProvidesOkHttpHelperFactory(module);
  }

  public static OkHttpClient.Builder proxyProvidesOkHttpHelper(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesOkHttpHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
