/*
 * Keeps SynopsisViewModel's class name as a string key, plus a field typed with that class.
 */
package com.valnedor.sg.channel8news.ui.synopsis;

public final class SynopsisViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.synopsis.SynopsisViewModel";

  static SynopsisViewModel keepFieldType;
}
