/*
 * Builds the Insights binding from two inputs. Each get pulls a Context and an
 * Insights.Configuration from their providers and passes both to AlgoliaSearchModule's INSTANCE.
 * Neither the inputs nor the result are kept here, so each provider's own scoping decides whether
 * repeated gets reuse values.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import com.algolia.instantsearch.insights.Insights;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AlgoliaSearchModule_ProvidesSharedInsightsFactory implements Factory<Insights> {
  private final Provider<Context> contextProvider;

  private final Provider<Insights.Configuration> configurationProvider;

  private AlgoliaSearchModule_ProvidesSharedInsightsFactory(Provider<Context> contextProvider,
      Provider<Insights.Configuration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Insights get() {
    // Java evaluates arguments left to right, so the context provider is queried before the
    // configuration provider.
    return providesSharedInsights(contextProvider.get(), configurationProvider.get());
  }

  public static AlgoliaSearchModule_ProvidesSharedInsightsFactory create(
      Provider<Context> contextProvider,
      Provider<Insights.Configuration> configurationProvider) {
    return new AlgoliaSearchModule_ProvidesSharedInsightsFactory(contextProvider, configurationProvider);
  }

  public static Insights providesSharedInsights(Context context,
      Insights.Configuration configuration) {
    // A null Insights from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AlgoliaSearchModule.INSTANCE.providesSharedInsights(context, configuration));
  }
}
