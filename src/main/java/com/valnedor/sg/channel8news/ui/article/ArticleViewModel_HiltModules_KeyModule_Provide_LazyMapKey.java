/*
 * Holds ArticleViewModel's fully qualified class name string and a static field of that type.
 */
package com.valnedor.sg.channel8news.ui.article;

public final class ArticleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.article.ArticleViewModel";

  static ArticleViewModel keepFieldType;
}
