/*
 * Hands out the module's HttpLoggingInterceptor through a singleton factory with no dependencies.
 * A static module call produces the interceptor, which is then checked for null.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;


public final class NetworkModule_ProvideLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  public static final class InstanceHolder {
    static final NetworkModule_ProvideLoggingInterceptorFactory INSTANCE =
        new NetworkModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  /**
   * Returns the holder's shared instance, so repeated calls never allocate; the holder is
   * initialized once, on first use.
   */
  public static NetworkModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = NetworkModule.provideLoggingInterceptor();
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }
}
