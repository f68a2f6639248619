/*
 * Dagger factory for KeyModule.provide(), shared as a single instance. create() returns the
 * instance from InstanceHolder, which the JVM initializes lazily on first access. get() boxes the
 * constant true that provide() returns.
 */
package com.valnedor.sg.channel8news.ui.main.video;

import dagger.internal.Factory;

/** Generated factory for KeyModule.provide(). */
public final class VideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean>
 {

    public static VideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
   return  InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
   return VideoViewModel_HiltModules.KeyModule.provide();
  }

    @Override
    public Boolean get() {
        // Returns the same boxed true on every call.
        return provide();
    }

    public static final class InstanceHolder {
        static final VideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
