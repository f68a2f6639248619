package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import unnamed.Preconditions2;

/**
 * Takes no dependencies, so one shared factory suffices. The holder defers creating it until it is
 * first accessed.
 */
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

  public static Retrofit provideMixPanelConfigRetrofit() {
    // Runs on every get(). The result is not kept by this factory.
    Retrofit retrofit = NetworkModule.provideMixPanelConfigRetrofit();
    Preconditions2.checkNotNull(retrofit);
    return retrofit;
  }
}
