/*
 * Holds two Dagger modules for MyFeedViewModel. KeyModule supplies a constant true under its own
 * key, and BindsModule exposes MyFeedViewModel as a plain ViewModel binding.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class MyFeedViewModel_HiltModules {
  private MyFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() { return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body. Dagger serves a request for this ViewModel binding with the MyFeedViewModel
     * instance passed as arg0.
     */
    @Binds
    public abstract ViewModel binds(MyFeedViewModel arg0);
  }
}
