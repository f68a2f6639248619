/*
 * Wraps ThemeModeSettingsViewModel_HiltModules.KeyModule.provide as a Factory<Boolean>, so get
 * always yields Boolean true.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

import dagger.internal.Factory;

public final class ThemeModeSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThemeModeSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThemeModeSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is built when create first touches this class, and
   * JVM class initialization ensures it is built once.
   */
  public static final class InstanceHolder {
    static final ThemeModeSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeModeSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
