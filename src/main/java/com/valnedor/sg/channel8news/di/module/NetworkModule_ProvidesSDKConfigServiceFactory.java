/*
 * Produces SDKConfigService from a provided Retrofit, with get() and the static
 * providesSDKConfigService ending in the same NetworkModule singleton call and null check.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.SDKConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#providesSDKConfigService(Retrofit)
 */
public final class NetworkModule_ProvidesSDKConfigServiceFactory
    implements Factory<SDKConfigService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvidesSDKConfigServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SDKConfigService get() {
    // The provider is queried on every call, so whether callers share one Retrofit depends on how
    // that provider is bound, not on this class.
    return providesSDKConfigService((Retrofit) retrofitProvider.get());
  }

  /**
   * This is the only entry point for instances, as the constructor is private.
   */
  public static NetworkModule_ProvidesSDKConfigServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvidesSDKConfigServiceFactory(retrofitProvider);
  }

  /**
   * The module's result is passed to Preconditions.checkNotNull before it is returned.
   */
  public static SDKConfigService providesSDKConfigService(Retrofit retrofit) {
    SDKConfigService service = NetworkModule.INSTANCE.providesSDKConfigService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
