/*
 * Defines the Dagger modules for HotTopicViewModel. BindsModule exposes it as a ViewModel, and
 * KeyModule always provides true. Private constructors prevent instantiating the outer class or
 * either module.
 */
package com.valnedor.sg.channel8news.ui.hotTopic;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class HotTopicViewModel_HiltModules {
  private HotTopicViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a ViewModel.
     */
    @Binds
    public abstract ViewModel binds(HotTopicViewModel vm);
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
