/*
 * Holds two modules for NotificationViewModel: one binds it to the ViewModel type, the other
 * contributes a constant boolean.
 */
package com.valnedor.sg.channel8news.ui.notification;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class NotificationViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the nested
   * modules.
   */
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Takes a NotificationViewModel and exposes it only as a ViewModel.
     */
    @Binds
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * provide is static and takes no inputs, so the module needs no instance.
     */
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
