/*
 * Supplies CountrySgQueryInterceptor objects, each wrapping a GeoRegionRepository. The private
 * constructor keeps the provider, create() exposes the factory, and get() fetches a repository and
 * passes it to newInstance(), which builds the interceptor.
 */
package com.valnedor.sg.channel8news.content.network;

import com.valnedor.sg.channel8news.content.repository.GeoRegionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class CountrySgQueryInterceptor_Factory implements Factory<CountrySgQueryInterceptor> {
  private final Provider<GeoRegionRepository> geoRegionRepositoryProvider;

  private CountrySgQueryInterceptor_Factory(
      Provider<GeoRegionRepository> geoRegionRepositoryProvider) {
    this.geoRegionRepositoryProvider = geoRegionRepositoryProvider;
  }

  @Override
  public CountrySgQueryInterceptor get() {
    // The provider is consulted on every call, so whether two interceptors share a repository
    // depends on that binding, not on this factory.
    return newInstance(geoRegionRepositoryProvider.get());
  }

  public static CountrySgQueryInterceptor_Factory create(
      Provider<GeoRegionRepository> geoRegionRepositoryProvider) {
    return new CountrySgQueryInterceptor_Factory(geoRegionRepositoryProvider);
  }

  public static CountrySgQueryInterceptor newInstance(GeoRegionRepository geoRegionRepository) {
    return new CountrySgQueryInterceptor(geoRegionRepository);
  }
}
