package com.valnedor.sg.channel8news.ui.main.home.tab;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


/**
 * Two modules: one binds the view model as a ViewModel, the other supplies a constant
 * boolean.
 */
public final class LandingViewModel_HiltModules {

    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        public abstract ViewModel binds(LandingViewModel landingViewModel);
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

    private LandingViewModel_HiltModules() {
    }
}
