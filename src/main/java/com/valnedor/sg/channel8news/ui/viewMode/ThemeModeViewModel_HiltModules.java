/*
 * Pairs a Dagger @Binds method exposing ThemeModeViewModel as a ViewModel with a KeyModule whose
 * provide always returns true; none of the three classes can be instantiated.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class ThemeModeViewModel_HiltModules {
    private ThemeModeViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        public abstract ViewModel binds(ThemeModeViewModel themeModeViewModel);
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
