/*
 * Declares one method that injects dependencies into a SwipeArticleFragment instance.
 */
package com.valnedor.sg.channel8news.ui.article;

public interface SwipeArticleFragment_GeneratedInjector {
  void injectSwipeArticleFragment(SwipeArticleFragment swipeArticleFragment);
}
