/*
 * Supplies GalleryViewModel instances as a Dagger Factory. get and newInstance build a new view
 * model with no arguments on every call. create returns the single factory kept in InstanceHolder,
 * which is initialised on first use.
 */
package com.valnedor.sg.channel8news.ui.gallery;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  @Override
  public GalleryViewModel get() {
    return newInstance();
  }

  public static GalleryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GalleryViewModel newInstance() {
    return new GalleryViewModel();
  }

  public static final class InstanceHolder {
    static final GalleryViewModel_Factory INSTANCE = new GalleryViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
