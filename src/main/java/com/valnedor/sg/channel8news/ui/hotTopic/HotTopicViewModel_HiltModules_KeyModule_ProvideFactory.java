/*
 * Wraps HotTopicViewModel_HiltModules.KeyModule.provide as a Factory of Boolean. get returns that
 * constant true, boxed. create hands out the single stateless instance from InstanceHolder, which
 * is created on first access.
 */
package com.valnedor.sg.channel8news.ui.hotTopic;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HotTopicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HotTopicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HotTopicViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final HotTopicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotTopicViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
