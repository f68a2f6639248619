package com.valnedor.sg.channel8news.ui.authentication;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


/**
 * Holds the two modules that register AuthenticationViewModel. The private constructor keeps the
 * holder itself from being created.
 */
public final class AuthenticationViewModel_HiltModules {
  private AuthenticationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds AuthenticationViewModel as a ViewModel. No body is needed because the argument
     * is the result.
     */
    @Binds
    public abstract ViewModel binds(AuthenticationViewModel vm);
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
