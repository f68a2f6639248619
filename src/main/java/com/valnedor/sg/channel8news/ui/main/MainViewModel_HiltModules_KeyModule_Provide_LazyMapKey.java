/*
 * Mirrors the binds key: MainViewModel's qualified name as text and a static field of its type.
 */
package com.valnedor.sg.channel8news.ui.main;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.MainViewModel";
}
