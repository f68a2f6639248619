/*
 * Supplies an OkHttp Interceptor with no inputs. provideCommonInterceptor calls NetworkModule's
 * static method and null-checks the result, and create() always returns the one shared factory.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;


public final class NetworkModule_ProvideCommonInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideCommonInterceptor();
  }

  public static NetworkModule_ProvideCommonInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideCommonInterceptor() {
    Interceptor interceptor = NetworkModule.provideCommonInterceptor();
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  /**
   * Holds the lone factory. It is created once, on the first call to create().
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideCommonInterceptorFactory INSTANCE = new NetworkModule_ProvideCommonInterceptorFactory();

    private InstanceHolder() {}
  }
}
