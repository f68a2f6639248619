/*
 * Supplies an org.threeten.bp Clock from ActivityViewModelModule.Companion to Dagger. get and the
 * static providesClock share one path that rejects null, and create always returns the same shared
 * factory.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class ActivityViewModelModule_Companion_ProvidesClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock();
  }

  public static ActivityViewModelModule_Companion_ProvidesClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock() {
    Clock clock = ActivityViewModelModule.Companion.providesClock();
    // This throws if the module returns null, so no consumer receives a null Clock.
    Preconditions.checkNotNullFromProvides(clock);
    return clock;
  }

  public static final class InstanceHolder {
    static final ActivityViewModelModule_Companion_ProvidesClockFactory INSTANCE = new ActivityViewModelModule_Companion_ProvidesClockFactory();

    private InstanceHolder() {}
  }
}
