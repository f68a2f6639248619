/*
 * Holds the Dagger modules for GalleryViewModel. BindsModule exposes it as a ViewModel, and
 * KeyModule always provides true. Private constructors keep the outer class and both modules from
 * being instantiated.
 */
package com.valnedor.sg.channel8news.ui.gallery;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class GalleryViewModel_HiltModules {
  private GalleryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a ViewModel.
     */
    @Binds
    public abstract ViewModel binds(GalleryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
