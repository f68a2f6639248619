/*
 * Supplies UAirship through a stateless factory. create returns one lazily built shared instance,
 * and each get asks the module's INSTANCE for the value, failing with NullPointerException on
 * null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.urbanairship.UAirship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvidesUAirshipFactory implements Factory<UAirship> {
  @Override
  public UAirship get() {
    return providesUAirship();
  }

  public static NotificationModule_ProvidesUAirshipFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UAirship providesUAirship() {
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.providesUAirship());
  }

  /**
   * This class loads on the first create call, and that is when INSTANCE is made.
   */
  public static final class InstanceHolder {
    static final NotificationModule_ProvidesUAirshipFactory INSTANCE = new NotificationModule_ProvidesUAirshipFactory();

    private InstanceHolder() {}
  }
}
