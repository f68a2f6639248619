/*
 * Returns the search index name from AlgoliaSearchModule.INSTANCE. It asks the module again on
 * every get() and keeps no copy.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class AlgoliaSearchModule_ProvideSearchIndexFactory implements Factory<String> {
  @Override
  public String get() {
    return provideSearchIndex();
  }

  public static AlgoliaSearchModule_ProvideSearchIndexFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSearchIndex() {
    String index = AlgoliaSearchModule.INSTANCE.provideSearchIndex();
    // A null from the module ends in a NullPointerException here, so callers never receive null.
    Preconditions.checkNotNull(index);
    return index;
  }

  public static final class InstanceHolder {
    static final AlgoliaSearchModule_ProvideSearchIndexFactory INSTANCE = new AlgoliaSearchModule_ProvideSearchIndexFactory();

    private InstanceHolder() {}
  }
}
