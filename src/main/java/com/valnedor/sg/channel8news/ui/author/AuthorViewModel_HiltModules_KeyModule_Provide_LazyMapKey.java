package com.valnedor.sg.channel8news.ui.author;

/**
 * Holds the class name used as the lazy map key for {@link AuthorViewModel}.
 */
public final class AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal AuthorViewModel's fully qualified name. Moving or renaming the class breaks the
   * key.
   */
  public static String lazyClassKeyName =
      "com.valnedor.sg.channel8news.ui.author.AuthorViewModel";

  static AuthorViewModel keepFieldType;
}
