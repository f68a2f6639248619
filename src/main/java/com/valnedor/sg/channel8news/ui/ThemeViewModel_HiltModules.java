/*
 * Holds two Dagger modules for ThemeViewModel. BindsModule binds it as a ViewModel, and KeyModule
 * provides the constant true. None of them can be instantiated.
 */
package com.valnedor.sg.channel8news.ui;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class ThemeViewModel_HiltModules {
   private ThemeViewModel_HiltModules() {
   }

   @dagger.Module
   public abstract static class BindsModule {
      private BindsModule() {
      }

      @Binds
      public abstract ViewModel binds(ThemeViewModel hiltViewModel);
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
