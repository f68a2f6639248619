package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * Unlike the path-translation and podcast factories, this takes no common interceptor. It needs
 * only an OkHttpClient.Builder and a Retrofit.Builder, in that order.
 */
public final class NetworkModule_ProvidePreBidRetrofitFactory
    implements Factory<Retrofit> {
  private final Provider3 httpClientBuilderProvider;

  private final Provider3 retrofitBuilderProvider;

  private NetworkModule_ProvidePreBidRetrofitFactory(
      Provider3 httpClientBuilderProvider,
      Provider3 retrofitBuilderProvider) {

    this.httpClientBuilderProvider = httpClientBuilderProvider;

    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // The casts follow constructor order. The two builder types differ, so swapped providers throw
    // ClassCastException on the first get().
    return providePreBidRetrofit(
        (OkHttpClient.Builder) httpClientBuilderProvider.get(),
        (Retrofit.Builder) retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidePreBidRetrofitFactory create(
      Provider3 httpClientBuilderProvider,
      Provider3 retrofitBuilderProvider) {
    return new NetworkModule_ProvidePreBidRetrofitFactory(
        httpClientBuilderProvider, retrofitBuilderProvider);
  }

  public static Retrofit providePreBidRetrofit(
      OkHttpClient.Builder httpClientBuilder, Retrofit.Builder retrofitBuilder) {
    Retrofit retrofit = NetworkModule.providePreBidRetrofit(httpClientBuilder, retrofitBuilder);
    Preconditions2.checkNotNull(retrofit);
    return retrofit;
  }
}
