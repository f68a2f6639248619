package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


/**
 * Pairs two modules: one binds the view model as a ViewModel, the other supplies a constant
 * boolean.
 */
public final class TopicListingViewModel_HiltModules {

    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        public abstract ViewModel binds(TopicListingViewModel topicListingViewModel);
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

    private TopicListingViewModel_HiltModules() {
    }
}
