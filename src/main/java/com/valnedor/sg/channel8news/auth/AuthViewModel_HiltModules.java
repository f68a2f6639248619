package com.valnedor.sg.channel8news.auth;

import dagger.Provides;

/**
 * The key module of AuthViewModel, in the shape of the other view models' _HiltModules (its factory calls
 * KeyModule.provide()).
 */
public final class AuthViewModel_HiltModules {
   private AuthViewModel_HiltModules() {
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
