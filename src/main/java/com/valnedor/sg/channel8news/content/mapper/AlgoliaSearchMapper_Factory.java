/*
 * Supplies AlgoliaSearchMapper instances, which need no dependencies. create() returns one shared
 * factory, while get() and newInstance() each construct a new mapper.
 */
package com.valnedor.sg.channel8news.content.mapper;

import dagger.internal.Factory;

public final class AlgoliaSearchMapper_Factory implements Factory<AlgoliaSearchMapper> {
  @Override
  public AlgoliaSearchMapper get() {
    return newInstance();
  }

  public static AlgoliaSearchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlgoliaSearchMapper newInstance() {
    return new AlgoliaSearchMapper();
  }

  /**
   * The JVM initialises INSTANCE only when this holder is first touched, which happens on the
   * first create() call.
   */
  public static final class InstanceHolder {
    static final AlgoliaSearchMapper_Factory INSTANCE = new AlgoliaSearchMapper_Factory();

    private InstanceHolder() {}
  }
}
