package com.valnedor.sg.channel8news.ui.bookmark;

/**
 * Holds the class name used as the lazy map key for {@link BookmarkViewModel}.
 */
public final class BookmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal BookmarkViewModel's fully qualified name. Moving or renaming the class breaks the
   * key.
   */
  public static String lazyClassKeyName =
      "com.valnedor.sg.channel8news.ui.bookmark.BookmarkViewModel";

  static BookmarkViewModel keepFieldType;
}
