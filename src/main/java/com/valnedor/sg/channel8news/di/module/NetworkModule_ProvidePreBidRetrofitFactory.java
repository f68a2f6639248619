/*
 * Builds a Retrofit from an OkHttpClient.Builder and a Retrofit.Builder through the module's
 * static providePreBidRetrofit. Unlike the path-translation and podcast Retrofit factories, it
 * takes no extra Interceptor, so any interception comes from the client builder it receives or
 * from the module method.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;


public final class NetworkModule_ProvidePreBidRetrofitFactory
    implements Factory<Retrofit> {
  private final Provider httpClientBuilderProvider;

  private final Provider retrofitBuilderProvider;

  private NetworkModule_ProvidePreBidRetrofitFactory(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider) {

    this.httpClientBuilderProvider = httpClientBuilderProvider;

    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // The client builder provider is read before the Retrofit builder provider, matching the
    // module method's argument order.
    return providePreBidRetrofit(
        (OkHttpClient.Builder) httpClientBuilderProvider.get(),
        (Retrofit.Builder) retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidePreBidRetrofitFactory create(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider) {
    return new NetworkModule_ProvidePreBidRetrofitFactory(
        httpClientBuilderProvider, retrofitBuilderProvider);
  }

  /**
   * Returns the module's Retrofit after a null check.
   */
  public static Retrofit providePreBidRetrofit(
      OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
    Retrofit retrofit = NetworkModule.providePreBidRetrofit(httpClientBuilder, retrofitBuilder);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
