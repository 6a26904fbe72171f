/*
 * Binds the data layer for Dagger: the injected RetrofitHelper itself serves as the HttpHelper,
 * and one DataHelper wraps that helper, both as singletons.
 */
package com.sellafen.app.dagger.module;

import com.sellafen.app.http.DataHelper;
import com.sellafen.app.http.HttpHelper;
import com.sellafen.app.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DataHelper provideDataHelper(HttpHelper httpHelper) {
        return new DataHelper(httpHelper);
    }
}
