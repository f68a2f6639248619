/*
 * Exposes KeyModule's boolean as a Dagger Factory: get() boxes the static provide(), which
 * delegates to KeyModule.provide(), and create() returns one shared instance that InstanceHolder
 * builds when first loaded.
 */
package com.valnedor.sg.channel8news.ui.article;

import dagger.internal.Factory;

public final class SwipeArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwipeArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwipeArticleViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SwipeArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwipeArticleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
