/*
 * Builds a Retrofit from an OkHttpClient.Builder, a Retrofit.Builder and two Interceptors taken
 * from the SSO and authentication providers. get() resolves and casts each provider and forwards
 * them in that order to NetworkModule.provideAuthenticatedRetrofit. The static
 * provideAuthenticatedRetrofit lets callers pass ready values instead. Both paths throw
 * NullPointerException if the module returns null.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideAuthenticatedRetrofitFactory implements Factory<Retrofit> {
  private final Provider httpClientBuilderProvider;

  private final Provider retrofitBuilderProvider;

  /**
   * ssoInterceptorProvider and authenInterceptorProvider both yield Interceptor and are passed by
   * position. Their order in create() therefore decides which becomes the third argument and which
   * the fourth, and the compiler cannot catch a swap.
   */
  private final Provider ssoInterceptorProvider;

  private final Provider authenInterceptorProvider;

  private NetworkModule_ProvideAuthenticatedRetrofitFactory(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider ssoInterceptorProvider,
      Provider authenInterceptorProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.ssoInterceptorProvider = ssoInterceptorProvider;
    this.authenInterceptorProvider = authenInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideAuthenticatedRetrofit(
        (OkHttpClient.Builder) httpClientBuilderProvider.get(),
        (Retrofit.Builder) retrofitBuilderProvider.get(),
        (Interceptor) ssoInterceptorProvider.get(),
        (Interceptor) authenInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedRetrofitFactory create(
      Provider httpClientBuilderProvider,
      Provider retrofitBuilderProvider,
      Provider ssoInterceptorProvider,
      Provider authenInterceptorProvider) {
    return new NetworkModule_ProvideAuthenticatedRetrofitFactory(httpClientBuilderProvider, retrofitBuilderProvider, ssoInterceptorProvider, authenInterceptorProvider);
  }

  public static Retrofit provideAuthenticatedRetrofit(
      OkHttpClient.Builder httpClientBuilder,
      Retrofit.Builder retrofitBuilder,
      Interceptor ssoInterceptor,
      Interceptor authenInterceptor) {
    // This is a static call on NetworkModule, with no INSTANCE.
    Retrofit retrofit = NetworkModule.provideAuthenticatedRetrofit(httpClientBuilder, retrofitBuilder, ssoInterceptor, authenInterceptor);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
