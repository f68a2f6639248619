/*
 * Assembles an nc.a_2 for Dagger from three providers. get reads an hd.a_2, an ic.a_2 and an
 * Insights, casts each one, and hands them to AlgoliaSearchModule.INSTANCE.providesHitsTracker.
 */
package com.valnedor.sg.channel8news.di.module;

import com.algolia.instantsearch.insights.Insights;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlgoliaSearchModule_ProvidesHitsTrackerFactory implements Factory<nc.a_2> {
  private final Provider eventNameProvider;

  private final Provider hitSearcherProvider;

  private final Provider insightsProvider;

  private AlgoliaSearchModule_ProvidesHitsTrackerFactory(Provider eventNameProvider,
      Provider hitSearcherProvider, Provider insightsProvider) {
    this.eventNameProvider = eventNameProvider;
    this.hitSearcherProvider = hitSearcherProvider;
    this.insightsProvider = insightsProvider;
  }

  @Override
  public nc.a_2 get() {
    // Providers are queried on each call in argument order, and the factory keeps no result, so
    // any caching depends on the providers and the module.
    return providesHitsTracker((hd.a_2) eventNameProvider.get(), (ic.a_2) hitSearcherProvider.get(),
        (Insights) insightsProvider.get());
  }

  public static AlgoliaSearchModule_ProvidesHitsTrackerFactory create(
      Provider eventNameProvider, Provider hitSearcherProvider,
      Provider insightsProvider) {
    return new AlgoliaSearchModule_ProvidesHitsTrackerFactory(eventNameProvider, hitSearcherProvider, insightsProvider);
  }

  /**
   * This is static so callers who already hold the three values can skip the providers and still
   * go through the same module call.
   */
  public static nc.a_2 providesHitsTracker(hd.a_2 eventName, ic.a_2 hitSearcher,
      Insights insights) {
    nc.a_2 hitsTracker = AlgoliaSearchModule.INSTANCE.providesHitsTracker(eventName, hitSearcher, insights);
    dagger.internal.a_2.b(hitsTracker);
    return hitsTracker;
  }
}
