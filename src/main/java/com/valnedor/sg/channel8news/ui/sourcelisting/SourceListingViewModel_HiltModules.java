/*
 * Groups two Dagger modules for SourceListingViewModel: BindsModule offers it under the ViewModel
 * type, and KeyModule supplies a constant true.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class SourceListingViewModel_HiltModules {
  /**
   * Private and empty, because the class only holds the two modules.
   */
  private SourceListingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes SourceListingViewModel under the ViewModel type.
     */
    @Binds
    public abstract ViewModel binds(SourceListingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
