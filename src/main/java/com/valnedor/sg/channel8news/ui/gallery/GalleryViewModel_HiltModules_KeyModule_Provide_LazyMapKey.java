package com.valnedor.sg.channel8news.ui.gallery;

public final class GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Unused field that ties the view model type to the key string below.
   */
  @SuppressWarnings("unused")
  static GalleryViewModel keepFieldType;

  /**
   * Key used to identify the bound class.
   */
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.gallery.GalleryViewModel";
}
