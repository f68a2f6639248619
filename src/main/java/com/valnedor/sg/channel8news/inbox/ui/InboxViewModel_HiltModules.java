package com.valnedor.sg.channel8news.inbox.ui;

import dagger.Provides;

/**
 * The key module of InboxViewModel, in the shape of the other view models' _HiltModules (its factory calls
 * KeyModule.provide()).
 */
public final class InboxViewModel_HiltModules {
   private InboxViewModel_HiltModules() {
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
