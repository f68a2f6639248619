/*
 * Pairs a static field of the view model type with a string holding its qualified name.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

public final class ThemeModeSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ThemeModeSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.viewMode.ThemeModeSettingsViewModel";
}
