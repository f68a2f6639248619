/*
 * Holds two Dagger modules for FastViewModel: BindsModule exposes it under the ViewModel type, and
 * KeyModule supplies a constant true tied to this view model's key.
 */
package com.valnedor.sg.channel8news.ui.fast.viewmodel;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class FastViewModel_HiltModules {
  private FastViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(
        FastViewModel input);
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
