/*
 * Hands out the query-suggestion index name as a String taken from AlgoliaSearchModule.INSTANCE,
 * and refuses null.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory implements Factory<String> {
  @Override
  public String get() {
    return provideQuerySuggestionIndex();
  }

  public static AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory create() {
    // The factory holds no fields, so the one shared instance in InstanceHolder serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provideQuerySuggestionIndex() {
    String index = AlgoliaSearchModule.INSTANCE.provideQuerySuggestionIndex();
    Preconditions.checkNotNull(index);
    return index;
  }

  /**
   * The JVM initialises this holder on first use, so the shared factory is created lazily, on the
   * first create() call.
   */
  public static final class InstanceHolder {
    static final AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory INSTANCE = new AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory();

    private InstanceHolder() {}
  }
}
