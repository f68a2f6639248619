/*
 * Dagger factory for the KeyModule boolean, shared as one instance from InstanceHolder.
 */
package com.valnedor.sg.channel8news.ui.main.games;

import dagger.internal.Factory;

public final class GamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide() into a Boolean.
    return provide();
  }

  public static GamesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance, which is created when InstanceHolder is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule.provide(), so the result is true.
    return GamesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GamesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
