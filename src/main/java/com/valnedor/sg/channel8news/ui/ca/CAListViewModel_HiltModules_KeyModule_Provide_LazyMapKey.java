/*
 * Holds the same name-string key as the Binds key, here for the KeyModule boolean binding.
 */
package com.valnedor.sg.channel8news.ui.ca;

public final class CAListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CAListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.ca.CAListViewModel";
}
