/*
 * Holds SwipeArticleViewModel's fully qualified class name as a string, plus a static field of
 * that type.
 */
package com.valnedor.sg.channel8news.ui.article;

public final class SwipeArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.article.SwipeArticleViewModel";

  static SwipeArticleViewModel keepFieldType;
}
