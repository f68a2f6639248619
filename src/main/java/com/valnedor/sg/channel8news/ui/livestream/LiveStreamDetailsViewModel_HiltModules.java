/*
 * Holds two Dagger modules for LiveStreamDetailsViewModel: one binds it under the ViewModel type,
 * the other provides the boolean true.
 */
package com.valnedor.sg.channel8news.ui.livestream;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class LiveStreamDetailsViewModel_HiltModules {
  private LiveStreamDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declared only; no view model instance is built here.
     */
    @Binds
    public abstract ViewModel binds(LiveStreamDetailsViewModel vm);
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
