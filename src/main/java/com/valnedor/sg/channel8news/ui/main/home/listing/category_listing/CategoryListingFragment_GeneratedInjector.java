/*
 * Declares the single call a component uses to inject CategoryListingFragment.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing;

public interface CategoryListingFragment_GeneratedInjector {
  void injectCategoryListingFragment(CategoryListingFragment categoryListingFragment);
}
