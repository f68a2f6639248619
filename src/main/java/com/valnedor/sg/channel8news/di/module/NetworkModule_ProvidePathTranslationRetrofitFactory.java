/*
 * Produces a Retrofit for path translation by combining an OkHttpClient.Builder, a
 * Retrofit.Builder and an extra Interceptor in the module's static providePathTranslationRetrofit.
 * The podcast Retrofit factory takes the same three inputs, so the two differ only in what their
 * module methods do with them.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;


public final class NetworkModule_ProvidePathTranslationRetrofitFactory
    implements Factory<Retrofit> {
  /**
   * The two builder providers supply mutable objects. Whatever the module method does to them
   * happens to the very instances those providers return.
   */
  private final Provider httpClientBuilderProvider;

  private final Provider retrofitBuilderProvider;

  private final Provider commonInterceptorProvider;

  private NetworkModule_ProvidePathTranslationRetrofitFactory(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider) {

    this.httpClientBuilderProvider = httpClientBuilderProvider;

    this.retrofitBuilderProvider = retrofitBuilderProvider;

    this.commonInterceptorProvider = commonInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Each get reads the providers in field order, and casts the Interceptor from the raw
    // commonInterceptorProvider.
    return providePathTranslationRetrofit(
        (OkHttpClient.Builder) httpClientBuilderProvider.get(),
        (Retrofit.Builder) retrofitBuilderProvider.get(),
        (Interceptor) commonInterceptorProvider.get());
  }

  public static NetworkModule_ProvidePathTranslationRetrofitFactory create(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider) {
    return new NetworkModule_ProvidePathTranslationRetrofitFactory(
        httpClientBuilderProvider, retrofitBuilderProvider, commonInterceptorProvider);
  }

  public static Retrofit providePathTranslationRetrofit(
      OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder,
      Interceptor commonInterceptor) {
    Retrofit retrofit =
        NetworkModule.providePathTranslationRetrofit(
            httpClientBuilder, retrofitBuilder, commonInterceptor);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
