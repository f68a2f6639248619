/*
 * Supplies UAirship from AppModule's providesUAirship with no inputs, through one shared factory.
 */
package com.valnedor.sg.channel8news.di.module;

import com.urbanairship.UAirship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class AppModule_ProvidesUAirshipFactory implements Factory<UAirship> {
  @Override public UAirship get() {
    return providesUAirship();
  }

  /**
   * Returns the holder's instance rather than a new factory, since the factory has no state that
   * could differ.
   */
  public static AppModule_ProvidesUAirshipFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UAirship providesUAirship() {
    UAirship provided = AppModule.INSTANCE.providesUAirship();
    // A null UAirship from the module is turned into NullPointerException here.
    Preconditions.checkNotNull(provided);
    return provided;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvidesUAirshipFactory INSTANCE = new AppModule_ProvidesUAirshipFactory();

    private InstanceHolder() {}
  }
}
