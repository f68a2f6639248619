/*
 * Groups a module that binds SearchViewModel to ViewModel with a module that contributes the
 * constant true.
 */
package com.valnedor.sg.channel8news.ui.search;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes SearchViewModel only as a ViewModel.
     */
    @Binds
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static with no parameters, so the module needs no instance, and the private constructor
     * above keeps one from being made.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
