/*
 * Supplies an OkHttp Interceptor that needs no inputs. The static provideAcquiaBaseAuthInterceptor
 * calls NetworkModule's static method and null-checks the result, and create() hands out one
 * shared factory.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;


public final class NetworkModule_ProvideAcquiaBaseAuthInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideAcquiaBaseAuthInterceptor();
  }

  public static NetworkModule_ProvideAcquiaBaseAuthInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideAcquiaBaseAuthInterceptor() {
    Interceptor interceptor = NetworkModule.provideAcquiaBaseAuthInterceptor();
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  /**
   * Holds the single factory instance. The JVM initializes it once, the first time create() reads
   * INSTANCE.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideAcquiaBaseAuthInterceptorFactory INSTANCE = new NetworkModule_ProvideAcquiaBaseAuthInterceptorFactory();

    private InstanceHolder() {}
  }
}
