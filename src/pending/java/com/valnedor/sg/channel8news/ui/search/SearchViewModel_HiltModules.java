package com.valnedor.sg.channel8news.ui.search;

import dagger.Binds;
import dagger.Provides;

import unnamed.ViewModelEntry;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes SearchViewModel only as a ViewModelEntry.
     */
    @Binds
    public abstract ViewModelEntry binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; it depends on no input.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
