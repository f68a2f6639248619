/*
 * Builds GeoRegionStartupCoordinator objects for Dagger, each from a GeoRegionRepository taken
 * from one provider: create stores the provider, and get() feeds its result to newInstance.
 */
package com.valnedor.sg.channel8news.content.repository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class GeoRegionStartupCoordinator_Factory implements Factory<GeoRegionStartupCoordinator> {
  private final Provider geoRegionRepositoryProvider;

  private GeoRegionStartupCoordinator_Factory(
      Provider geoRegionRepositoryProvider) {
    this.geoRegionRepositoryProvider = geoRegionRepositoryProvider;
  }

  @Override
  public GeoRegionStartupCoordinator get() {
    // Asks the provider on every call, so each coordinator gets whatever repository the provider
    // returns at that moment. A wrong binding fails here as a ClassCastException.
    return newInstance((GeoRegionRepository) geoRegionRepositoryProvider.get());
  }

  public static GeoRegionStartupCoordinator_Factory create(
      Provider geoRegionRepositoryProvider) {
    return new GeoRegionStartupCoordinator_Factory(geoRegionRepositoryProvider);
  }

  public static GeoRegionStartupCoordinator newInstance(GeoRegionRepository geoRegionRepository) {
    return new GeoRegionStartupCoordinator(geoRegionRepository);
  }
}
