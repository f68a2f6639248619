/*
 * Injects dependencies into a SearchFragment; Hilt_SearchFragment casts its component to this
 * type.
 */
package com.valnedor.sg.channel8news.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
