/*
 * Holds two Dagger modules for TopicVideoListingViewModel: BindsModule exposes it under the
 * ViewModel type, and KeyModule provides the constant true. The outer class cannot be
 * instantiated.
 */
package com.valnedor.sg.channel8news.ui.videoTopic;

import dagger.Binds;
import dagger.Provides;
import androidx.lifecycle.ViewModel;


public final class TopicVideoListingViewModel_HiltModules {
    private TopicVideoListingViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        public abstract ViewModel binds(TopicVideoListingViewModel topicVideoListingViewModel);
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
