/*
 * Holds CategoryListingViewModel's fully qualified name as a string key. keepFieldType only
 * references the class type and is not assigned here.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing;

public final class CategoryListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingViewModel";

  static CategoryListingViewModel keepFieldType;
}
