/*
 * Dagger modules for ProfileViewModel: BindsModule binds it as a ViewModel, and KeyModule supplies
 * a boolean flag for it.
 */
package com.valnedor.sg.channel8news.ui.main.profile;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


/** Generated Hilt modules for ProfileViewModel. */
public final class ProfileViewModel_HiltModules  {
  /**
   * None of these classes can be instantiated.
   */
  private ProfileViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
        private BindsModule() {}

     @Binds public abstract ViewModel binds(ProfileViewModel profileViewModel);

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
