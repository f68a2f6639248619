/*
 * Holds two Dagger modules for ArticleViewModel: BindsModule binds it as ViewModel, and KeyModule
 * provides a boolean.
 */
package com.valnedor.sg.channel8news.ui.article;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The body is abstract; Dagger binds ArticleViewModel as ViewModel.
     */
    @Binds
    public abstract ViewModel binds(ArticleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      // Always true; KeyModule has no state or parameters that could change it.
      return true;
    }
  }
}
