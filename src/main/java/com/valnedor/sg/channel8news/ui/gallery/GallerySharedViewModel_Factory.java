/*
 * Supplies GallerySharedViewModel instances as a Dagger Factory. get and newInstance each build a
 * fresh view model with no arguments. create always hands back the one factory held in
 * InstanceHolder, because the factory keeps no state.
 */
package com.valnedor.sg.channel8news.ui.gallery;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GallerySharedViewModel_Factory implements Factory<GallerySharedViewModel> {
  @Override
  public GallerySharedViewModel get() {
    return newInstance();
  }

  public static GallerySharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GallerySharedViewModel newInstance() {
    return new GallerySharedViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens on the first create call.
     */
    static final GallerySharedViewModel_Factory INSTANCE = new GallerySharedViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
