/*
 * A Factory<Boolean> over KeyModule.provide for ThemeModeViewModel; every get returns boxed true.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

import dagger.internal.Factory;

public final class ThemeModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the one factory held in InstanceHolder, which is created lazily on first
   * access and shared thereafter.
   */
  public static ThemeModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThemeModeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ThemeModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeModeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
