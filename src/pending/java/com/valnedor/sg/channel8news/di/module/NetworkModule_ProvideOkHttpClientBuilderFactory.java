package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.CountrySgQueryInterceptor;

import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * Hands out an OkHttpClient.Builder, the type the path-translation, podcast and pre-bid Retrofit
 * factories take. Each get() calls NetworkModule again, and nothing is cached here.
 */
public final class NetworkModule_ProvideOkHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final Provider3 loggingInterceptorProvider;

  private final Provider3 dynamicTimeOutInterceptorProvider;

  private final Provider3 countrySgQueryInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientBuilderFactory(
      Provider3 loggingInterceptorProvider,
      Provider3 dynamicTimeOutInterceptorProvider,
      Provider3 countrySgQueryInterceptorProvider) {

    this.loggingInterceptorProvider = loggingInterceptorProvider;

    this.dynamicTimeOutInterceptorProvider = dynamicTimeOutInterceptorProvider;

    this.countrySgQueryInterceptorProvider = countrySgQueryInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Order must match the constructor: logging, then dynamic timeout, then country query. Only
    // the first and third casts are specific, so a dynamic-timeout provider handing back a logging
    // interceptor would pass unnoticed.
    return provideOkHttpClientBuilder(
        (HttpLoggingInterceptor) loggingInterceptorProvider.get(),
        (Interceptor) dynamicTimeOutInterceptorProvider.get(),
        (CountrySgQueryInterceptor) countrySgQueryInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(
      Provider3 loggingInterceptorProvider,
      Provider3 dynamicTimeOutInterceptorProvider,
      Provider3 countrySgQueryInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(
        loggingInterceptorProvider,
        dynamicTimeOutInterceptorProvider,
        countrySgQueryInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(
      HttpLoggingInterceptor loggingInterceptor, Interceptor dynamicTimeOutInterceptor,
      CountrySgQueryInterceptor countrySgQueryInterceptor) {
    OkHttpClient.Builder builder =
        NetworkModule.provideOkHttpClientBuilder(
            loggingInterceptor, dynamicTimeOutInterceptor, countrySgQueryInterceptor);
    Preconditions2.checkNotNull(builder);
    return builder;
  }
}
