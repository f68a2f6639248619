/*
 * Holds FontVariantViewModel's fully qualified class name as a string map key, plus an unassigned
 * field that keeps the type referenced.
 */
package com.valnedor.sg.channel8news.ui.fontsize;

public final class FontVariantViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.fontsize.FontVariantViewModel";

  static FontVariantViewModel keepFieldType;
}
