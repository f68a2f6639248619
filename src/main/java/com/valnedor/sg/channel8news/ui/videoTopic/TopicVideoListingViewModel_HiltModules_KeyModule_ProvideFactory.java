/*
 * Exposes KeyModule's constant true as a Factory<Boolean>; get boxes the value returned by
 * provide.
 */
package com.valnedor.sg.channel8news.ui.videoTopic;

import dagger.internal.Factory;

public final class TopicVideoListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopicVideoListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopicVideoListingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single shared factory until create first touches
   * INSTANCE, and JVM class initialization makes that creation happen once.
   */
  public static final class InstanceHolder {
    static final TopicVideoListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicVideoListingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
