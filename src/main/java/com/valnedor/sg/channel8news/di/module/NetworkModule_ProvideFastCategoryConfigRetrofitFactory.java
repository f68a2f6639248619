/*
 * Supplies a Retrofit that needs no injected builders or interceptors. Each get() calls
 * NetworkModule.provideFastCategoryConfigRetrofit with no arguments and null-checks the result,
 * and create() returns one shared factory.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideFastCategoryConfigRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideFastCategoryConfigRetrofit();
  }

  public static NetworkModule_ProvideFastCategoryConfigRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideFastCategoryConfigRetrofit() {
    Retrofit retrofit = NetworkModule.provideFastCategoryConfigRetrofit();
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }

  public static final class InstanceHolder {
    /**
     * The single factory instance, initialized once when create() first reads it.
     */
    static final NetworkModule_ProvideFastCategoryConfigRetrofitFactory INSTANCE = new NetworkModule_ProvideFastCategoryConfigRetrofitFactory();

    private InstanceHolder() {}
  }
}
