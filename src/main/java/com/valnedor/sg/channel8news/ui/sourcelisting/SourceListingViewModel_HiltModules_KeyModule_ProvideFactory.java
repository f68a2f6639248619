/*
 * Supplies KeyModule's true value through Dagger's Factory interface. create() returns one shared
 * instance, which InstanceHolder builds on first use.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting;

import dagger.internal.Factory;

public final class SourceListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed, so each call yields Boolean.TRUE.
    return provide();
  }

  public static SourceListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the value stays defined only in KeyModule.
    return SourceListingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SourceListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SourceListingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
