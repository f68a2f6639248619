/*
 * Groups two Dagger modules for GamesViewModel: one binds it as a ViewModel, and the other
 * provides a constant boolean.
 */
package com.valnedor.sg.channel8news.ui.main.games;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class GamesViewModel_HiltModules {
  /**
   * Private so that the holder class is never instantiated.
   */
  private GamesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(GamesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    public static boolean provide() {
      // Returns true unconditionally.
      return true;
    }
  }
}
