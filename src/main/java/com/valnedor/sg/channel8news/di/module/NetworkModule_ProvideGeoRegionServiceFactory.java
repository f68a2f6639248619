/*
 * Supplies a GeoRegionService to the Dagger graph. It takes a Retrofit from the injected provider,
 * hands it to the module's static provideGeoRegionService, and rejects a null result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.GeoRegionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideGeoRegionServiceFactory
    implements Factory<GeoRegionService> {
  /**
   * This is a raw provider, so get casts its value to Retrofit; a provider of the wrong type fails
   * there, not at create.
   */
  private final Provider retrofitProvider;

  private NetworkModule_ProvideGeoRegionServiceFactory(Provider retrofitProvider) {

    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeoRegionService get() {
    return provideGeoRegionService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideGeoRegionServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideGeoRegionServiceFactory(retrofitProvider);
  }

  public static GeoRegionService provideGeoRegionService(Retrofit retrofit) {
    GeoRegionService service = NetworkModule.provideGeoRegionService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
