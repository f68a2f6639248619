/*
 * Groups the Hilt modules that register BookmarkViewModel: one binds it into the ViewModel
 * multibinding, the other supplies its key entry.
 */
package com.valnedor.sg.channel8news.ui.bookmark;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class BookmarkViewModel_HiltModules {
  private BookmarkViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes BookmarkViewModel available as ViewModel under its class-name key.
     */
    @Binds
    public abstract ViewModel binds(BookmarkViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true, recorded under the BookmarkViewModel key.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
