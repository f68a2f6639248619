/*
 * Passes along the AlgoliaSearchClient that AlgoliaSearchModule.INSTANCE provides, and fails fast
 * with a NullPointerException if the module returns null.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;

import unnamed.AlgoliaSearchClient;
import dagger.internal.Preconditions;

public final class AlgoliaSearchModule_ProvidesSearchClientFactory implements Factory<AlgoliaSearchClient> {
  @Override
  public AlgoliaSearchClient get() {
    return providesSearchClient();
  }

  /**
   * Always returns the same shared factory, since the factory keeps no fields.
   */
  public static AlgoliaSearchModule_ProvidesSearchClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called by get() on every request, so the module is asked again each time.
   */
  public static AlgoliaSearchClient providesSearchClient() {
    AlgoliaSearchClient client = AlgoliaSearchModule.INSTANCE.providesSearchClient();
    Preconditions.checkNotNull(client);
    return client;
  }

  public static final class InstanceHolder {
    static final AlgoliaSearchModule_ProvidesSearchClientFactory INSTANCE = new AlgoliaSearchModule_ProvidesSearchClientFactory();

    private InstanceHolder() {}
  }
}
