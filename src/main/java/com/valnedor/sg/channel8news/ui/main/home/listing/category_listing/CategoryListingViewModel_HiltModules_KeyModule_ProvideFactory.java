/*
 * Wraps KeyModule.provide as a Factory of Boolean. create returns one shared instance, and get
 * boxes the constant true on each call.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing;

import dagger.internal.Factory;

public final class CategoryListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryListingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java class initialization builds INSTANCE only when create first touches this holder, and
   * builds it exactly once.
   */
  public static final class InstanceHolder {
    static final CategoryListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryListingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
