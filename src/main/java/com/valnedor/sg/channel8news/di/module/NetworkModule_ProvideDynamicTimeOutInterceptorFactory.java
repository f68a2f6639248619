/*
 * Supplies an Interceptor with no inputs. It calls
 * NetworkModule.INSTANCE.provideDynamicTimeOutInterceptor and null-checks the result, and create()
 * returns one shared factory held in InstanceHolder.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;


public final class NetworkModule_ProvideDynamicTimeOutInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideDynamicTimeOutInterceptor();
  }

  public static NetworkModule_ProvideDynamicTimeOutInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideDynamicTimeOutInterceptor() {
    // Unlike the other no-input interceptor factories, this one goes through
    // NetworkModule.INSTANCE rather than a static method.
    Interceptor interceptor = NetworkModule.INSTANCE.provideDynamicTimeOutInterceptor();
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideDynamicTimeOutInterceptorFactory INSTANCE = new NetworkModule_ProvideDynamicTimeOutInterceptorFactory();

    private InstanceHolder() {}
  }
}
