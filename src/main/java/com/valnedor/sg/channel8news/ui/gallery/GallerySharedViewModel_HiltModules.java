/*
 * Groups two Dagger modules for GallerySharedViewModel. BindsModule makes the view model available
 * under the ViewModel type, and KeyModule provides a constant true. Private constructors stop the
 * outer class and both modules from being instantiated.
 */
package com.valnedor.sg.channel8news.ui.gallery;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class GallerySharedViewModel_HiltModules {
  private GallerySharedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel; the body stays abstract.
     */
    @Binds
    public abstract ViewModel binds(GallerySharedViewModel vm);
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
