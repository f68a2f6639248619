/*
 * Holds two Dagger modules for PodcastViewModel. One exposes it as a ViewModel, the other provides
 * a boolean. Private constructors stop instantiation of the outer class and both modules.
 */
package com.valnedor.sg.channel8news.ui.main.podcast;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class PodcastViewModel_HiltModules {
    private PodcastViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Exposes PodcastViewModel under the ViewModel type.
         */
        @Binds
        public abstract ViewModel binds(PodcastViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        public static boolean provide() {
            // Always true.
            return true;
        }
    }
}
