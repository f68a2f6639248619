/*
 * Passes along the AlgoliaInsightsClient built by AlgoliaSearchModule.INSTANCE and rejects null.
 * Nothing is cached here, so whether the same client comes back each time is up to the module.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;

import unnamed.AlgoliaInsightsClient;
import dagger.internal.Preconditions;

public final class AlgoliaSearchModule_ProvidesInsightsClientFactory implements Factory<AlgoliaInsightsClient> {
  @Override
  public AlgoliaInsightsClient get() {
    return providesInsightsClient();
  }

  public static AlgoliaSearchModule_ProvidesInsightsClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlgoliaInsightsClient providesInsightsClient() {
    AlgoliaInsightsClient client = AlgoliaSearchModule.INSTANCE.providesInsightsClient();
    Preconditions.checkNotNull(client);
    return client;
  }

  /**
   * With this holder class, the JVM creates the single factory instance only when create() first
   * touches it.
   */
  public static final class InstanceHolder {
    static final AlgoliaSearchModule_ProvidesInsightsClientFactory INSTANCE = new AlgoliaSearchModule_ProvidesInsightsClientFactory();

    private InstanceHolder() {}
  }
}
