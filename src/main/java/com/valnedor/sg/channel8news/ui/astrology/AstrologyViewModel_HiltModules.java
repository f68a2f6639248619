package com.valnedor.sg.channel8news.ui.astrology;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


/**
 * Holds the two modules that register AstrologyViewModel. The private constructor keeps the holder
 * itself from being created.
 */
public final class AstrologyViewModel_HiltModules {
  private AstrologyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds AstrologyViewModel as a ViewModel. No body is needed because the argument is
     * the result.
     */
    @Binds
    public abstract ViewModel binds(AstrologyViewModel vm);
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
