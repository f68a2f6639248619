/*
 * Factory for the KeyModule boolean. get boxes the value from KeyModule.provide, which always
 * returns true, and create returns one shared instance instead of building a new one.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

import dagger.internal.Factory;

public final class MyFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyFeedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create first touches this class. JVM class
   * initialization then guarantees a single shared factory without any explicit locking.
   */
  public static final class InstanceHolder {
    static final MyFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyFeedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
