/*
 * Holds MyFeedViewModel's fully qualified class name as the string key for the KeyModule entry.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

public final class MyFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedViewModel";

  static MyFeedViewModel keepFieldType;
}
