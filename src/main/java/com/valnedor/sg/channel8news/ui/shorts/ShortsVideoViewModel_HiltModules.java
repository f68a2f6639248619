/*
 * Groups two Dagger modules for ShortsVideoViewModel: BindsModule offers it under the ViewModel
 * type, and KeyModule supplies a constant true.
 */
package com.valnedor.sg.channel8news.ui.shorts;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class ShortsVideoViewModel_HiltModules {
  /**
   * Private and empty, because the class only holds the two modules.
   */
  private ShortsVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ShortsVideoViewModel under the ViewModel type.
     */
    @Binds
    public abstract ViewModel binds(ShortsVideoViewModel vm);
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
