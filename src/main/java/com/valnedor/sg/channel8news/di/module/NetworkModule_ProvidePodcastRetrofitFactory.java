/*
 * Produces a Retrofit for podcasts from an OkHttpClient.Builder, a Retrofit.Builder and an
 * Interceptor via the module's static providePodcastRetrofit. Its shape mirrors the
 * path-translation Retrofit factory.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;


public final class NetworkModule_ProvidePodcastRetrofitFactory implements Factory<Retrofit> {
  /**
   * Three raw providers are held for the factory's lifetime; none is queried until get runs.
   */
  private final Provider httpClientBuilderProvider;

  private final Provider retrofitBuilderProvider;

  private final Provider commonInterceptorProvider;

  private NetworkModule_ProvidePodcastRetrofitFactory(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Every get reads all three providers and calls the module again, so the factory itself never
    // returns a cached Retrofit.
    return providePodcastRetrofit(
        (OkHttpClient.Builder) this.httpClientBuilderProvider.get(),
        (Retrofit.Builder) this.retrofitBuilderProvider.get(),
        (Interceptor) this.commonInterceptorProvider.get());
  }

  public static NetworkModule_ProvidePodcastRetrofitFactory create(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider) {
    return new NetworkModule_ProvidePodcastRetrofitFactory(httpClientBuilderProvider, retrofitBuilderProvider, commonInterceptorProvider);
  }

  /**
   * Preconditions throws a NullPointerException when the module returns null, so a Retrofit from
   * here is never null.
   */
  public static Retrofit providePodcastRetrofit(OkHttpClient.Builder httpClientBuilder,
      Retrofit.Builder retrofitBuilder, Interceptor commonInterceptor) {
    Retrofit retrofit = NetworkModule.providePodcastRetrofit(httpClientBuilder, retrofitBuilder, commonInterceptor);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
