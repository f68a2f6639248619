/*
 * Supplies a threeten Clock taken from AppModule's providesClock, with no inputs, through one
 * shared factory object.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;

import org.threeten.bp.Clock;
import dagger.internal.Preconditions;


public final class AppModule_ProvidesClockFactory implements Factory<Clock> {
  @Override public Clock get() {
    return providesClock();
  }

  public static AppModule_ProvidesClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock() {
    Clock provided = AppModule.INSTANCE.providesClock();
    Preconditions.checkNotNull(provided);
    return provided;
  }

  /**
   * INSTANCE is built once, when this holder class is first initialized, which create() triggers,
   * so every create() returns the same factory.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvidesClockFactory INSTANCE = new AppModule_ProvidesClockFactory();

    private InstanceHolder() {}
  }
}
