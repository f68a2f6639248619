/*
 * Supplies an event name String taken from AlgoliaSearchModule.INSTANCE, with a null check before
 * it is returned.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class AlgoliaSearchModule_ProvidesEventNameFactory implements Factory<String> {
  @Override
  public String get() {
    return providesEventName();
  }

  public static AlgoliaSearchModule_ProvidesEventNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so the graph can call it without a factory instance; get() just forwards here.
   */
  public static String providesEventName() {
    String eventName = AlgoliaSearchModule.INSTANCE.providesEventName();
    Preconditions.checkNotNull(eventName);
    return eventName;
  }

  public static final class InstanceHolder {
    static final AlgoliaSearchModule_ProvidesEventNameFactory INSTANCE = new AlgoliaSearchModule_ProvidesEventNameFactory();

    private InstanceHolder() {}
  }
}
