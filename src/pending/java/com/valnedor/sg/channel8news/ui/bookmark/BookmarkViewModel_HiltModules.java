package com.valnedor.sg.channel8news.ui.bookmark;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import unnamed.ViewModelContract;

public final class BookmarkViewModel_HiltModules {
  private BookmarkViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes BookmarkViewModel available as ViewModelContract under its class-name key.
     */
    @Binds
    public abstract ViewModelContract binds(BookmarkViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      // Always true. The binding carries no other data.
      return true;
    }
  }
}
