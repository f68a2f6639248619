/*
 * Exposes KeyModule's constant true through Dagger's Factory interface. create() returns one
 * shared instance, built when InstanceHolder is first loaded, and get() boxes the boolean.
 */
package com.valnedor.sg.channel8news.ui;

import dagger.internal.Factory;

public final class MixPanelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MixPanelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MixPanelViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MixPanelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MixPanelViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
