/*
 * Holds two modules for CategoryListingViewModel. BindsModule exposes it as a ViewModel, and
 * KeyModule provides a constant true flag for it.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class CategoryListingViewModel_HiltModules {
  private CategoryListingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(CategoryListingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      // Always true; no input changes it.
      return true;
    }
  }
}
