/*
 * Exposes AlgoliaSearchModule.INSTANCE.providesIndexName as a Dagger Factory for f_2. It takes no
 * inputs, so create hands back one shared instance.
 */
package com.valnedor.sg.channel8news.di.module;

import bd.f_2;

import dagger.internal.Factory;

public final class AlgoliaSearchModule_ProvidesIndexNameFactory implements Factory<f_2> {
  @Override
  public f_2 get() {
    return providesIndexName();
  }

  public static AlgoliaSearchModule_ProvidesIndexNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static f_2 providesIndexName() {
    f_2 indexName = AlgoliaSearchModule.INSTANCE.providesIndexName();
    dagger.internal.a_2.b(indexName);
    return indexName;
  }

  /**
   * The nested holder class is initialized on first use of create, so the single factory is made
   * lazily.
   */
  public static final class InstanceHolder {
    static final AlgoliaSearchModule_ProvidesIndexNameFactory INSTANCE = new AlgoliaSearchModule_ProvidesIndexNameFactory();

    private InstanceHolder() {}
  }
}
