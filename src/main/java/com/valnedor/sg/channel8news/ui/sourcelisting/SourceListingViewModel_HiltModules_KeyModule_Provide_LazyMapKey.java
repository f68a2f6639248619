/*
 * Pairs the view model's fully qualified class name, kept as a string key, with a static field
 * declared as that class.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting;

public final class SourceListingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingViewModel";

  static SourceListingViewModel keepFieldType;
}
