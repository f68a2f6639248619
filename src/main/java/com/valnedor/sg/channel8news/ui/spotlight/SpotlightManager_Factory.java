/*
 * Dagger factory for SpotlightManager with no dependencies: create() returns one shared factory,
 * and every get() builds a new SpotlightManager through newInstance().
 */
package com.valnedor.sg.channel8news.ui.spotlight;

import dagger.internal.Factory;

public final class SpotlightManager_Factory implements Factory<SpotlightManager> {
  @Override
  public SpotlightManager get() {
    return newInstance();
  }

  public static SpotlightManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpotlightManager newInstance() {
    return new SpotlightManager();
  }

  public static final class InstanceHolder {
    static final SpotlightManager_Factory INSTANCE = new SpotlightManager_Factory();

    private InstanceHolder() {
    }
  }
}
