/*
 * Implements AppComponent by wiring providers for the HTTP stack and data helpers in dependency
 * order, so getDataHelper yields one DataHelper backed by an HttpHelper, a RetrofitHelper, the
 * HttpApi, a Retrofit instance and an OkHttpClient. Instances come only through the Builder, which
 * defaults the HttpModule but requires an AppModule.
 */
package com.sellafen.app.dagger.component;

import com.sellafen.app.api.HttpApi;
import com.sellafen.app.dagger.module.AppModule;
import com.sellafen.app.dagger.module.AppModule_ProvideDataHelperFactory;
import com.sellafen.app.dagger.module.AppModule_ProvideHttpHelperFactory;
import com.sellafen.app.dagger.module.HttpModule;
import com.sellafen.app.dagger.module.HttpModule_ProvideApiFactory;
import com.sellafen.app.dagger.module.HttpModule_ProvideClientFactory;
import com.sellafen.app.dagger.module.HttpModule_ProvidesApiRetrofitFactory;
import com.sellafen.app.dagger.module.HttpModule_ProvidesOkHttpHelperFactory;
import com.sellafen.app.dagger.module.HttpModule_ProvidesRetrofitBuilderFactory;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.http.HttpHelper;
import com.sellafen.app.http.RetrofitHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {

  private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> providesOkHttpHelperProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> providesApiRetrofitProvider;

  private Provider<HttpApi> provideApiProvider;

  private RetrofitHelper_Factory retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<DataHelper> provideDataHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes a provider so its factory runs once per component and later get calls
    // return the same object, with locking for concurrent first calls.
    this.providesRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvidesRetrofitBuilderFactory.create(builder.httpModule));

    this.providesOkHttpHelperProvider =
        DoubleCheck.provider(HttpModule_ProvidesOkHttpHelperFactory.create(builder.httpModule));

    // Each provider is created before any factory that takes it as an argument; reordering these
    // assignments would hand a later factory a null provider.
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(
                builder.httpModule, providesOkHttpHelperProvider));

    // The Retrofit instance combines the Retrofit.Builder with the built OkHttpClient, which
    // itself comes from the OkHttpClient.Builder provider above.
    this.providesApiRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvidesApiRetrofitFactory.create(
                builder.httpModule, providesRetrofitBuilderProvider, provideClientProvider));

    this.provideApiProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiFactory.create(builder.httpModule, providesApiRetrofitProvider));

    // Not memoized, but within this class it is read only by the memoized HttpHelper provider
    // below, so its factory runs once per component.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideApiProvider);

    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(
                builder.appModule, retrofitHelperProvider));

    this.provideDataHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataHelperFactory.create(
                builder.appModule, provideHttpHelperProvider));
  }

  @Override
  public DataHelper getDataHelper() {
    // The first call builds the whole chain lazily; later calls return the same DataHelper.
    return provideDataHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Without appModule this throws IllegalStateException naming AppModule; a missing httpModule
     * is replaced by a fresh default.
     */
    public AppComponent build() {
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws on null, so a module cannot be cleared once set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
