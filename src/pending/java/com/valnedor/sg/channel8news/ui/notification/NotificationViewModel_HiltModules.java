package com.valnedor.sg.channel8news.ui.notification;

import dagger.Binds;
import dagger.Provides;

import unnamed.ViewModelEntry;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Takes a NotificationViewModel and exposes it only as a ViewModelEntry.
     */
    @Binds
    public abstract ViewModelEntry binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; it takes no input.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
