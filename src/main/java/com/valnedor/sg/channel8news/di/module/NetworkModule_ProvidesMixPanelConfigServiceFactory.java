/*
 * Creates the MixPanelService binding. get() pulls a Retrofit from the stored provider and
 * forwards it to the static providesMixPanelConfigService, which calls the same-named method on
 * NetworkModule.INSTANCE and returns its non-null result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.MixPanelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#providesMixPanelConfigService(Retrofit)
 */
public final class NetworkModule_ProvidesMixPanelConfigServiceFactory
    implements Factory<MixPanelService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvidesMixPanelConfigServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MixPanelService get() {
    return providesMixPanelConfigService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvidesMixPanelConfigServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvidesMixPanelConfigServiceFactory(retrofitProvider);
  }

  /**
   * The returned type is MixPanelService; the module's result passes Preconditions.checkNotNull
   * before return.
   */
  public static MixPanelService providesMixPanelConfigService(Retrofit retrofit) {
    // A null from the module triggers NullPointerException on the next line, so callers of either
    // get() or this method never receive null.
    MixPanelService service = NetworkModule.INSTANCE.providesMixPanelConfigService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
