/*
 * Supplies the KeyModule boolean, which is always true, to Dagger. create hands back one shared
 * instance, built when InstanceHolder is first loaded. get boxes the result of provide(), so every
 * call yields Boolean.TRUE.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing;

import dagger.internal.Factory;

public final class TopicListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        static final TopicListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicListingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static TopicListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TopicListingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
