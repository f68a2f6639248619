/*
 * Stores SearchViewModel's fully qualified class name as a string, with a field of that type.
 */
package com.valnedor.sg.channel8news.ui.search;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.search.SearchViewModel";
}
