/*
 * Supplies KeyModule's true value through Dagger's Factory interface. create() returns one shared
 * instance, which InstanceHolder builds on first use.
 */
package com.valnedor.sg.channel8news.ui.shorts;

import dagger.internal.Factory;

public final class ShortsVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed, so each call yields Boolean.TRUE.
    return provide();
  }

  public static ShortsVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the value stays defined only in KeyModule.
    return ShortsVideoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ShortsVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortsVideoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
