/*
 * Supplies a DataHelper to the Dagger graph. It pulls an HttpHelper from its provider and passes
 * it to AppModule.provideDataHelper. The factory is built by create and asked through get. The
 * static proxy method makes the same call with an HttpHelper the caller already has.
 */
package com.sellafen.app.dagger.module;

import com.sellafen.app.http.DataHelper;
import com.sellafen.app.http.HttpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataHelperFactory implements Factory<DataHelper> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  public AppModule_ProvideDataHelperFactory(
      AppModule module, Provider<HttpHelper> httpHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DataHelper get() {
    // Every get call asks the provider for an HttpHelper again, and nothing is cached here. A null
    // result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDataHelper(httpHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDataHelperFactory create(
      AppModule module, Provider<HttpHelper> httpHelperProvider) {
    return new AppModule_ProvideDataHelperFactory(module, httpHelperProvider);
  }

  public static DataHelper proxyProvideDataHelper(AppModule instance, HttpHelper httpHelper) {
    return Preconditions.checkNotNull(
        instance.provideDataHelper(httpHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
