/*
 * Builds GeoRegionRepository objects for Dagger from one GeoRegionService provider: create stores
 * it, get() resolves and casts it, and newInstance calls the repository constructor.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.GeoRegionService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class GeoRegionRepository_Factory implements Factory<GeoRegionRepository> {
  private final Provider geoRegionServiceProvider;

  private GeoRegionRepository_Factory(Provider geoRegionServiceProvider) {
    this.geoRegionServiceProvider = geoRegionServiceProvider;
  }

  @Override
  public GeoRegionRepository get() {
    // The cast is checked only at run time, since Provider has no type argument.
    return newInstance((GeoRegionService) geoRegionServiceProvider.get());
  }

  /**
   * Invokes nothing; the service is requested only when get() runs.
   */
  public static GeoRegionRepository_Factory create(
      Provider geoRegionServiceProvider) {
    return new GeoRegionRepository_Factory(geoRegionServiceProvider);
  }

  /**
   * Returns a new repository on every call, with the service passed on unchanged.
   */
  public static GeoRegionRepository newInstance(GeoRegionService geoRegionService) {
    return new GeoRegionRepository(geoRegionService);
  }
}
