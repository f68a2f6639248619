/*
 * Supplies the KeyModule boolean through one shared factory. create returns the holder's single
 * instance, and both get and provide delegate to KeyModule.provide, so the result is always true.
 */
package com.valnedor.sg.channel8news.ui.ca;

import dagger.internal.Factory;

public final class CAListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CAListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CAListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CAListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CAListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
