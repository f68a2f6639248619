/*
 * Declares the single call a component uses to inject CategoryLandingFragment.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing;

public interface CategoryLandingFragment_GeneratedInjector {
  void injectCategoryLandingFragment(CategoryLandingFragment categoryLandingFragment);
}
