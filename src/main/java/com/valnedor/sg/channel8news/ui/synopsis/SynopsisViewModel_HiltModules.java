/*
 * Holds two Dagger modules for SynopsisViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule provides a boolean that is always true.
 */
package com.valnedor.sg.channel8news.ui.synopsis;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class SynopsisViewModel_HiltModules {
  private SynopsisViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(SynopsisViewModel vm);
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
