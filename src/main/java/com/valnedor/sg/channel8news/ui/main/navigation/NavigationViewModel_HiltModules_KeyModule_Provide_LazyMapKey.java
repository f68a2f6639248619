/*
 * Holds NavigationViewModel's fully qualified class name as the string key for the KeyModule
 * entry.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

public final class NavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel";

  static NavigationViewModel keepFieldType;
}
