/*
 * Dagger modules for VideoViewModel: BindsModule binds it as a ViewModel, and KeyModule provides a
 * boolean flag for it.
 */
package com.valnedor.sg.channel8news.ui.main.video;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


/** Generated Hilt modules for VideoViewModel. */
public final class VideoViewModel_HiltModules  {
  /**
   * The holder and both modules have private constructors.
   */
  private VideoViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
        private BindsModule() {}

     @Binds public abstract ViewModel binds(VideoViewModel videoViewModel);

    }

  @dagger.Module
  public static final class KeyModule {
        private KeyModule() {}

     @Provides
    public static boolean provide() {
        return true;
    }

  }
}
