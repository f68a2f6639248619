/*
 * Holds TextSizeViewModel's fully qualified class name as a string map key, plus an unassigned
 * field that keeps the type referenced.
 */
package com.valnedor.sg.channel8news.ui.fontsize;

public final class TextSizeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.fontsize.TextSizeViewModel";

  static TextSizeViewModel keepFieldType;
}
