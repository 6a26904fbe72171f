package com.sellafen.app.dagger.module;

import com.sellafen.app.api.HttpApi;
import com.sellafen.app.api.ProtocolHttp;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP stack. The base URL is ProtocolHttp.HOST unless the system property "app.host"
 * points the app at another server, such as the backend stand-in on this machine.
 */
@Module
public class HttpModule {
    /**
     * Used only before MyApplication.mContext exists. It is never null.
     */
    private static String token = "";

    public static void setToken(String newToken) {
        // Null becomes "" because Request.Builder.header throws on a null value.
        token = newToken == null ? "" : newToken;
    }

    @Singleton
    @Provides
    Retrofit.Builder providesRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder providesOkHttpHelper() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        return builder
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The session token goes with every request. The stored preference is
                        // the one login writes and logout clears, so it wins once a context exists.
                        String current = token;
                        if (MyApplication.mContext != null) {
                            current = (String) SPUtils.get(MyApplication.mContext, "token", "");
                        }
                        Request request = chain.request().newBuilder()
                                .header("apiToken", current)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    @Singleton
    @Provides
    Retrofit providesApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .baseUrl(System.getProperty("app.host", ProtocolHttp.HOST))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    HttpApi provideApi(Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
