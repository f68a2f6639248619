/*
 * Holds two Dagger modules for SwipeArticleViewModel: BindsModule binds it as ViewModel, and
 * KeyModule provides a boolean.
 */
package com.valnedor.sg.channel8news.ui.article;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class SwipeArticleViewModel_HiltModules {
  private SwipeArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract; Dagger binds SwipeArticleViewModel as ViewModel.
     */
    @Binds
    public abstract ViewModel binds(SwipeArticleViewModel vm);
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
