/*
 * Builds an ic.a_2 for Dagger from two providers. get pulls a pc.b_2 and an f_2, casts them, and
 * passes both to AlgoliaSearchModule.INSTANCE.providesHitsSearcher.
 */
package com.valnedor.sg.channel8news.di.module;

import bd.f_2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlgoliaSearchModule_ProvidesHitsSearcherFactory implements Factory<ic.a_2> {
  private final Provider clientSearchProvider;

  private final Provider indexNameProvider;

  /**
   * The constructor is private, so instances come only from create, which keeps both providers for
   * later get calls.
   */
  private AlgoliaSearchModule_ProvidesHitsSearcherFactory(
      Provider clientSearchProvider, Provider indexNameProvider) {
    this.clientSearchProvider = clientSearchProvider;
    this.indexNameProvider = indexNameProvider;
  }

  @Override
  public ic.a_2 get() {
    // Both providers are read on every get in argument order, and nothing is cached here; a
    // provider yielding another type fails at the cast.
    return providesHitsSearcher((pc.b_2) clientSearchProvider.get(), (f_2) indexNameProvider.get());
  }

  public static AlgoliaSearchModule_ProvidesHitsSearcherFactory create(
      Provider clientSearchProvider, Provider indexNameProvider) {
    return new AlgoliaSearchModule_ProvidesHitsSearcherFactory(clientSearchProvider, indexNameProvider);
  }

  public static ic.a_2 providesHitsSearcher(pc.b_2 clientSearch, f_2 indexName) {
    ic.a_2 hitsSearcher = AlgoliaSearchModule.INSTANCE.providesHitsSearcher(clientSearch, indexName);
    dagger.internal.a_2.b(hitsSearcher);
    return hitsSearcher;
  }
}
