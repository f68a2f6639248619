/*
 * Supplies ThemeModeSettingsViewModel, whose constructor takes no arguments, so one shared factory
 * from create serves every caller. Each get call builds a new view model through newInstance.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

import dagger.internal.Factory;

public final class ThemeModeSettingsViewModel_Factory implements Factory<ThemeModeSettingsViewModel> {
    @Override
    public ThemeModeSettingsViewModel get() {
        return newInstance();
    }

    public static ThemeModeSettingsViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ThemeModeSettingsViewModel newInstance() {
        return new ThemeModeSettingsViewModel();
    }

    /**
     * Lazily created holder for that single factory.
     */
    public static final class InstanceHolder {
        static final ThemeModeSettingsViewModel_Factory INSTANCE = new ThemeModeSettingsViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
