/*
 * Offers the module's argument-free provideSDKConfigRetrofit to Dagger through one shared factory,
 * with a null check on the result.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideSDKConfigRetrofitFactory
    implements Factory<Retrofit> {
  /**
   * The JVM loads this holder on the first create call, which makes exactly one factory. The
   * factory holds no state, so one instance serves every caller.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideSDKConfigRetrofitFactory INSTANCE =
        new NetworkModule_ProvideSDKConfigRetrofitFactory();

    private InstanceHolder() {}
  }

  @Override
  public Retrofit get() {
    return provideSDKConfigRetrofit();
  }

  public static NetworkModule_ProvideSDKConfigRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideSDKConfigRetrofit() {
    Retrofit retrofit = NetworkModule.provideSDKConfigRetrofit();
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
