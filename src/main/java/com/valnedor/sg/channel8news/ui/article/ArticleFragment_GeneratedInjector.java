/*
 * Declares one method that injects dependencies into an ArticleFragment instance.
 */
package com.valnedor.sg.channel8news.ui.article;

public interface ArticleFragment_GeneratedInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
