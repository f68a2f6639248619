/*
 * Supplies the Algolia Insights configuration from AlgoliaSearchModule's INSTANCE through a
 * factory that takes no inputs. create always returns the same factory object, while each get asks
 * the module again and rejects a null result with NullPointerException.
 */
package com.valnedor.sg.channel8news.di.module;

import com.algolia.instantsearch.insights.Insights;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlgoliaSearchModule_ProvidesInsightConfigurationFactory implements Factory<Insights.Configuration> {
  @Override
  public Insights.Configuration get() {
    return providesInsightConfiguration();
  }

  public static AlgoliaSearchModule_ProvidesInsightConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Insights.Configuration providesInsightConfiguration() {
    return Preconditions.checkNotNullFromProvides(AlgoliaSearchModule.INSTANCE.providesInsightConfiguration());
  }

  /**
   * Lazily created singleton: the JVM initializes INSTANCE once, on first access through create.
   */
  public static final class InstanceHolder {
    static final AlgoliaSearchModule_ProvidesInsightConfigurationFactory INSTANCE = new AlgoliaSearchModule_ProvidesInsightConfigurationFactory();

    private InstanceHolder() {}
  }
}
