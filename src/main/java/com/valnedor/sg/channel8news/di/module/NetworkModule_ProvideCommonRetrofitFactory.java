/*
 * Builds a Retrofit from an OkHttpClient.Builder, a Retrofit.Builder and one Interceptor. get()
 * resolves the three providers, casts them and passes them in that order to
 * NetworkModule.provideCommonRetrofit, then rejects a null result. The static
 * provideCommonRetrofit accepts ready values directly.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideCommonRetrofitFactory implements Factory<Retrofit> {
  private final Provider httpClientBuilderProvider;

  private final Provider retrofitBuilderProvider;

  /**
   * This is the only interceptor this factory forwards, unlike the Retrofit variants here that
   * take a fourth input.
   */
  private final Provider commonInterceptorProvider;

  private NetworkModule_ProvideCommonRetrofitFactory(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideCommonRetrofit(
        (OkHttpClient.Builder) httpClientBuilderProvider.get(),
        (Retrofit.Builder) retrofitBuilderProvider.get(),
        (Interceptor) commonInterceptorProvider.get());
  }

  public static NetworkModule_ProvideCommonRetrofitFactory create(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider) {
    return new NetworkModule_ProvideCommonRetrofitFactory(httpClientBuilderProvider, retrofitBuilderProvider, commonInterceptorProvider);
  }

  public static Retrofit provideCommonRetrofit(
      OkHttpClient.Builder httpClientBuilder,
      Retrofit.Builder retrofitBuilder,
      Interceptor commonInterceptor) {
    // This is a static call on NetworkModule. A null Retrofit throws NullPointerException on the
    // next line.
    Retrofit retrofit = NetworkModule.provideCommonRetrofit(httpClientBuilder, retrofitBuilder, commonInterceptor);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
