/*
 * Builds a Retrofit from an OkHttpClient.Builder, a Retrofit.Builder, a shared Interceptor and a
 * Gson instance. get() resolves and casts all four providers and passes them in that order to
 * NetworkModule.provideArticleAnalyticsRetrofit, then null-checks the result. The static
 * provideArticleAnalyticsRetrofit accepts ready values for callers that skip the providers.
 * Nothing is cached, so each get() resolves every input and calls the module again.
 */
package com.valnedor.sg.channel8news.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideArticleAnalyticsRetrofitFactory implements Factory<Retrofit> {
  private final Provider httpClientBuilderProvider;

  private final Provider retrofitBuilderProvider;

  private final Provider commonInterceptorProvider;

  /**
   * In the Acquia factory this fourth position holds a second interceptor. Here it is a Gson, cast
   * and passed last.
   */
  private final Provider gsonProvider;

  private NetworkModule_ProvideArticleAnalyticsRetrofitFactory(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider,
      Provider gsonProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideArticleAnalyticsRetrofit(
        (OkHttpClient.Builder) httpClientBuilderProvider.get(),
        (Retrofit.Builder) retrofitBuilderProvider.get(),
        (Interceptor) commonInterceptorProvider.get(),
        (Gson) gsonProvider.get());
  }

  public static NetworkModule_ProvideArticleAnalyticsRetrofitFactory create(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider,
      Provider gsonProvider) {
    return new NetworkModule_ProvideArticleAnalyticsRetrofitFactory(
            httpClientBuilderProvider,
            retrofitBuilderProvider,
            commonInterceptorProvider,
            gsonProvider);
  }

  public static Retrofit provideArticleAnalyticsRetrofit(
      OkHttpClient.Builder httpClientBuilder,
      Retrofit.Builder retrofitBuilder,
      Interceptor commonInterceptor,
      Gson gson) {
    // The arguments must stay in the order the module method declares: the two builders, then the
    // interceptor, then Gson.
    Retrofit retrofit = NetworkModule.provideArticleAnalyticsRetrofit(httpClientBuilder, retrofitBuilder, commonInterceptor, gson);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
