/*
 * Dagger factory for KeyModule's boolean. create() returns one shared instance, and each get()
 * delegates to KeyModule.provide(), which returns true; get() hands it back boxed as a Boolean.
 */
package com.valnedor.sg.channel8news.ui.synopsis;

import dagger.internal.Factory;

public final class SynopsisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SynopsisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SynopsisViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens on the first create() call.
     */
    static final SynopsisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SynopsisViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
