/*
 * Wraps KeyModule.provide() in a Factory of Boolean that returns true from every get(), and hands
 * out one shared factory instance.
 */
package com.valnedor.sg.channel8news.ui.livestream;

import dagger.internal.Factory;

public final class LiveStreamDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveStreamDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveStreamDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is initialized once, when create() first reads it, and JVM class
   * initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    static final LiveStreamDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
