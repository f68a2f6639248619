package com.valnedor.sg.channel8news.ui.viewMode;

import dagger.Binds;
import dagger.Provides;

import unnamed.ViewModelKeyBinding;

/**
 * Holder only; the private constructor blocks instantiation.
 */
public final class ThemeModeSettingsViewModel_HiltModules {
    private ThemeModeSettingsViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        public abstract ViewModelKeyBinding binds(ThemeModeSettingsViewModel themeModeSettingsViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true; the value carries no configuration.
         */
        @Provides
        public static boolean provide() {
            return true;
        }
    }
}
