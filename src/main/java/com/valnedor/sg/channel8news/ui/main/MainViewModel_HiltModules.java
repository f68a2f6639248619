/*
 * Holds two Dagger modules for MainViewModel: BindsModule exposes it under the ViewModel type, and
 * KeyModule provides the boolean true.
 */
package com.valnedor.sg.channel8news.ui.main;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declared only; no instance is built here.
     */
    @Binds
    public abstract ViewModel binds(MainViewModel vm);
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
