/*
 * Dagger factory that wraps a SynopsisService provider and constructs a new SynopsisRepository on
 * every get().
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.SynopsisService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SynopsisRepository_Factory implements Factory<SynopsisRepository> {
  private final Provider synopsisServiceProvider;

  private SynopsisRepository_Factory(Provider synopsisServiceProvider) {
    this.synopsisServiceProvider = synopsisServiceProvider;
  }

  @Override
  public SynopsisRepository get() {
    // The provider is queried per call, and a result of the wrong type throws ClassCastException
    // at the cast.
    return newInstance((SynopsisService) synopsisServiceProvider.get());
  }

  public static SynopsisRepository_Factory create(
      Provider synopsisServiceProvider) {
    return new SynopsisRepository_Factory(synopsisServiceProvider);
  }

  /**
   * Builds the repository straight from a service the caller already holds.
   */
  public static SynopsisRepository newInstance(SynopsisService synopsisService) {
    return new SynopsisRepository(synopsisService);
  }
}
