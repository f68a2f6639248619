/*
 * Builds a dedicated Retrofit from two interceptors, the logging one and a timeout one, by
 * delegating to the module's static provideLocationRetrofit. Unlike the path-translation and
 * podcast factories, it takes no OkHttpClient.Builder or Retrofit.Builder, so its whole client
 * setup comes from the module method.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideLocationRetrofitFactory
    implements Factory<Retrofit> {
  private final Provider loggingInterceptorProvider;

  private final Provider dynamicTimeOutInterceptorProvider;

  private NetworkModule_ProvideLocationRetrofitFactory(
      Provider loggingInterceptorProvider,
      Provider dynamicTimeOutInterceptorProvider) {

    this.loggingInterceptorProvider = loggingInterceptorProvider;

    this.dynamicTimeOutInterceptorProvider = dynamicTimeOutInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every get, in argument order. A ClassCastException here means
    // a provider of the wrong type was passed to create.
    return provideLocationRetrofit(
        (HttpLoggingInterceptor) loggingInterceptorProvider.get(),
        (Interceptor) dynamicTimeOutInterceptorProvider.get());
  }

  public static NetworkModule_ProvideLocationRetrofitFactory create(
      Provider loggingInterceptorProvider,
      Provider dynamicTimeOutInterceptorProvider) {
    return new NetworkModule_ProvideLocationRetrofitFactory(
        loggingInterceptorProvider, dynamicTimeOutInterceptorProvider);
  }

  public static Retrofit provideLocationRetrofit(
      HttpLoggingInterceptor loggingInterceptor, Interceptor dynamicTimeOutInterceptor) {
    Retrofit retrofit =
        NetworkModule.provideLocationRetrofit(
            loggingInterceptor, dynamicTimeOutInterceptor);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
