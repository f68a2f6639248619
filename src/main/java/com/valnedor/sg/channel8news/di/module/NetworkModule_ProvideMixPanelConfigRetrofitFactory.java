/*
 * Provides a Retrofit from the module's provideMixPanelConfigRetrofit. That method takes no
 * arguments, so this factory holds no providers and is shared as one instance.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideMixPanelConfigRetrofitFactory
    implements Factory<Retrofit> {
  public static final class InstanceHolder {
    static final NetworkModule_ProvideMixPanelConfigRetrofitFactory INSTANCE =
        new NetworkModule_ProvideMixPanelConfigRetrofitFactory();

    private InstanceHolder() {}
  }

  @Override
  public Retrofit get() {
    return provideMixPanelConfigRetrofit();
  }

  public static NetworkModule_ProvideMixPanelConfigRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from the module throws here rather than reaching the injection site.
   */
  public static Retrofit provideMixPanelConfigRetrofit() {
    Retrofit retrofit = NetworkModule.provideMixPanelConfigRetrofit();
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
