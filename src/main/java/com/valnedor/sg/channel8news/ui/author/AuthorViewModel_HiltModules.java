/*
 * Groups the Hilt modules that register AuthorViewModel: one binds it into the ViewModel
 * multibinding, the other supplies its key entry.
 */
package com.valnedor.sg.channel8news.ui.author;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class AuthorViewModel_HiltModules {
  private AuthorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes AuthorViewModel available as ViewModel under its class-name key.
     */
    @Binds
    public abstract ViewModel binds(AuthorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true, recorded under the AuthorViewModel key.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
