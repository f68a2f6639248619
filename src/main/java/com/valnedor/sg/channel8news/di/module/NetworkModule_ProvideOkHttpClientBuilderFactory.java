/*
 * Builds an OkHttpClient.Builder from three interceptors by passing them to the module's static
 * provideOkHttpClientBuilder: the logging one, a timeout one and a CountrySgQueryInterceptor. The
 * result is a builder rather than a finished client, so whoever receives it can still add to it
 * before building.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.CountrySgQueryInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;


public final class NetworkModule_ProvideOkHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  /**
   * Three raw providers, one per interceptor; get casts each to the type the module method
   * expects.
   */
  private final Provider loggingInterceptorProvider;

  private final Provider dynamicTimeOutInterceptorProvider;

  private final Provider countrySgQueryInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientBuilderFactory(
      Provider loggingInterceptorProvider,
      Provider dynamicTimeOutInterceptorProvider,
      Provider countrySgQueryInterceptorProvider) {

    this.loggingInterceptorProvider = loggingInterceptorProvider;

    this.dynamicTimeOutInterceptorProvider = dynamicTimeOutInterceptorProvider;

    this.countrySgQueryInterceptorProvider = countrySgQueryInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each get asks all three providers and calls the module anew. The result is a mutable builder
    // and this factory does not cache it, so any sharing between callers is decided outside it.
    return provideOkHttpClientBuilder(
        (HttpLoggingInterceptor) loggingInterceptorProvider.get(),
        (Interceptor) dynamicTimeOutInterceptorProvider.get(),
        (CountrySgQueryInterceptor) countrySgQueryInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(
      Provider loggingInterceptorProvider,
      Provider dynamicTimeOutInterceptorProvider,
      Provider countrySgQueryInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(
        loggingInterceptorProvider,
        dynamicTimeOutInterceptorProvider,
        countrySgQueryInterceptorProvider);
  }

  /**
   * The arguments run logging, timeout, country query, in the same order as the module signature.
   */
  public static OkHttpClient.Builder provideOkHttpClientBuilder(
      HttpLoggingInterceptor loggingInterceptor, Interceptor dynamicTimeOutInterceptor,
      CountrySgQueryInterceptor countrySgQueryInterceptor) {
    OkHttpClient.Builder builder =
        NetworkModule.provideOkHttpClientBuilder(
            loggingInterceptor, dynamicTimeOutInterceptor, countrySgQueryInterceptor);
    Preconditions.checkNotNull(builder);
    return builder;
  }
}
