/*
 * Dagger factory that produces a new SourceListingRepository from a SourceListingService provider
 * on each get().
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.SourceListingService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SourceListingRepository_Factory implements Factory<SourceListingRepository> {
  private final Provider sourceListingServiceProvider;

  private SourceListingRepository_Factory(
      Provider sourceListingServiceProvider) {
    this.sourceListingServiceProvider = sourceListingServiceProvider;
  }

  @Override
  public SourceListingRepository get() {
    // The provider is read on each call, and a result that is not a SourceListingService throws
    // ClassCastException at the cast.
    return newInstance((SourceListingService) sourceListingServiceProvider.get());
  }

  public static SourceListingRepository_Factory create(
      Provider sourceListingServiceProvider) {
    return new SourceListingRepository_Factory(sourceListingServiceProvider);
  }

  /**
   * Constructs the repository directly from an existing service, with no provider involved.
   */
  public static SourceListingRepository newInstance(SourceListingService sourceListingService) {
    return new SourceListingRepository(sourceListingService);
  }
}
