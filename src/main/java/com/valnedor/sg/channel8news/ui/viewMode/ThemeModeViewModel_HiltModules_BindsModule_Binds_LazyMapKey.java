/*
 * A static field of type ThemeModeViewModel plus a string naming that class fully.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

public final class ThemeModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ThemeModeViewModel keepFieldType;
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.viewMode.ThemeModeViewModel";
}
