/*
 * Assembles a Retrofit from three injected parts: an OkHttpClient.Builder, a Retrofit.Builder and
 * a common Interceptor. get() resolves all three providers and passes them, in that order, to the
 * static NetworkModule.provideUIDtRetrofit, and only a non-null result is returned. Unlike the
 * other NetworkModule factories, this one calls a static module method rather than going through
 * NetworkModule.INSTANCE.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#provideUIDtRetrofit(OkHttpClient.Builder, Retrofit.Builder,
 *     Interceptor)
 */
public final class NetworkModule_ProvideUIDtRetrofitFactory implements Factory<Retrofit> {
  private final Provider httpClientBuilderProvider;

  private final Provider retrofitBuilderProvider;

  private final Provider commonInterceptorProvider;

  private NetworkModule_ProvideUIDtRetrofitFactory(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are resolved left to right in argument order, each one again on every
    // call, and each value is cast to the type the module method expects.
    return provideUIDtRetrofit(
        (OkHttpClient.Builder) httpClientBuilderProvider.get(),
        (Retrofit.Builder) retrofitBuilderProvider.get(),
        (Interceptor) commonInterceptorProvider.get());
  }

  public static NetworkModule_ProvideUIDtRetrofitFactory create(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider commonInterceptorProvider) {
    return new NetworkModule_ProvideUIDtRetrofitFactory(
        httpClientBuilderProvider, retrofitBuilderProvider, commonInterceptorProvider);
  }

  public static Retrofit provideUIDtRetrofit(
      OkHttpClient.Builder httpClientBuilder,
      Retrofit.Builder retrofitBuilder,
      Interceptor commonInterceptor) {
    Retrofit retrofit =
        NetworkModule.provideUIDtRetrofit(httpClientBuilder, retrofitBuilder, commonInterceptor);
    // The built Retrofit is passed to Preconditions.checkNotNull before return.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
