/*
 * Supplies KeyModule's constant true through a Boolean factory. create always returns the single
 * shared instance in InstanceHolder, which the JVM builds lazily on first access; get and provide
 * both delegate to KeyModule.provide.
 */
package com.valnedor.sg.channel8news.ui.fast.viewmodel;

import dagger.internal.Factory;

public final class FastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FastViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FastViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
