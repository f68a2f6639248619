/*
 * Builds a Retrofit from four inputs: an OkHttpClient.Builder, a Retrofit.Builder and two
 * Interceptors. get() resolves each provider and passes the values in that fixed order to
 * NetworkModule.provideAcquiaRetrofit. The static provideAcquiaRetrofit can also be called
 * directly with ready values, and both paths reject a null result. The factory stores only
 * providers, so each get() resolves all four again and calls the module anew.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideAcquiaRetrofitFactory implements Factory<Retrofit> {
  private final Provider httpClientBuilderProvider;

  private final Provider retrofitBuilderProvider;

  private final Provider commonInterceptorProvider;

  /**
   * This is separate from commonInterceptorProvider. Both are cast to Interceptor and passed by
   * position, so swapping them in create() would still compile and run, but each interceptor would
   * arrive in the other's parameter.
   */
  private final Provider acquiaAuthInterceptorProvider;

  private NetworkModule_ProvideAcquiaRetrofitFactory(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider,
      Provider acquiaAuthInterceptorProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
    this.acquiaAuthInterceptorProvider = acquiaAuthInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideAcquiaRetrofit(
        (OkHttpClient.Builder) httpClientBuilderProvider.get(),
        (Retrofit.Builder) retrofitBuilderProvider.get(),
        (Interceptor) commonInterceptorProvider.get(),
        (Interceptor) acquiaAuthInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAcquiaRetrofitFactory create(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider,
      Provider acquiaAuthInterceptorProvider) {
    return new NetworkModule_ProvideAcquiaRetrofitFactory(
            httpClientBuilderProvider,
            retrofitBuilderProvider,
            commonInterceptorProvider,
            acquiaAuthInterceptorProvider);
  }

  public static Retrofit provideAcquiaRetrofit(
      OkHttpClient.Builder httpClientBuilder,
      Retrofit.Builder retrofitBuilder,
      Interceptor commonInterceptor,
      Interceptor acquiaAuthInterceptor) {
    // This calls a static method on NetworkModule, unlike the DAO and service factories, which go
    // through NetworkModule.INSTANCE.
    Retrofit retrofit = NetworkModule.provideAcquiaRetrofit(httpClientBuilder, retrofitBuilder, commonInterceptor, acquiaAuthInterceptor);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
