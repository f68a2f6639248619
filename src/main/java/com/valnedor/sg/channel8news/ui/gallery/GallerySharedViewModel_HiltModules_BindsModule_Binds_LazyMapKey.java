package com.valnedor.sg.channel8news.ui.gallery;

public final class GallerySharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Unused field that keeps a typed reference to the class named by the key string.
   */
  @SuppressWarnings("unused")
  static GallerySharedViewModel keepFieldType;

  /**
   * Key used to identify the bound class.
   */
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.gallery.GallerySharedViewModel";
}
