/*
 * Builds ThemeRepository from an AppManager provider. Each get call reads the provider once and
 * passes the result to newInstance, which constructs a new repository.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
    private final Provider appManagerProvider;

    private ThemeRepository_Factory(Provider appManagerProvider) {
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ThemeRepository get() {
        // The raw provider's value is cast to AppManager; any other type fails here with
        // ClassCastException.
        return newInstance((AppManager) appManagerProvider.get());
    }

    public static ThemeRepository_Factory create(Provider appManagerProvider) {
        return new ThemeRepository_Factory(appManagerProvider);
    }

    public static ThemeRepository newInstance(AppManager appManager) {
        return new ThemeRepository(appManager);
    }
}
