/*
 * Exposes KeyModule.provide as a Factory of Boolean, with one shared instance that create returns.
 * get boxes the same constant on each call.
 */
package com.valnedor.sg.channel8news.ui.main.podcast;

import dagger.internal.Factory;

public final class PodcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static PodcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return PodcastViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PodcastViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Class initialization creates INSTANCE lazily on first access, and the JVM makes that
     * thread-safe without locks.
     */
    public static final class InstanceHolder {
        static final PodcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PodcastViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
