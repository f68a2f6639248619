/*
 * Holds the fully qualified AstrologyViewModel class name as a string, beside a static field of
 * that type.
 */
package com.valnedor.sg.channel8news.ui.astrology;

public final class AstrologyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AstrologyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.astrology.AstrologyViewModel";
}
