/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean. get boxes the constant true that the
 * module method returns. create returns one stateless instance held in InstanceHolder, so repeated
 * calls share the same factory object.
 */
package com.valnedor.sg.channel8news.ui.gallery;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GallerySharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GallerySharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GallerySharedViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GallerySharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GallerySharedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
