/*
 * Builds ThemeModeViewModel from a theme repository provider and a text size repository provider.
 * create wraps the two providers in a new factory, and each get call reads both providers and
 * passes the results to newInstance.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ThemeModeViewModel_Factory implements Factory<ThemeModeViewModel> {
    private final Provider themeRepositoryProvider;

    private final Provider textSizeRepositoryProvider;

    private ThemeModeViewModel_Factory(Provider themeRepositoryProvider,
                                       Provider textSizeRepositoryProvider) {
        this.themeRepositoryProvider = themeRepositoryProvider;
        this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    }

    @Override
    public ThemeModeViewModel get() {
        // Values are cast from raw providers in constructor order, and every call returns a new
        // view model.
        return newInstance((ThemeRepository) themeRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get());
    }

    public static ThemeModeViewModel_Factory create(Provider themeRepositoryProvider,
                                             Provider textSizeRepositoryProvider) {
        return new ThemeModeViewModel_Factory(themeRepositoryProvider, textSizeRepositoryProvider);
    }

    /**
     * Static, so callers holding both repositories can build the view model without a factory.
     */
    public static ThemeModeViewModel newInstance(ThemeRepository themeRepository,
                                          TextSizeRepository textSizeRepository) {
        return new ThemeModeViewModel(themeRepository, textSizeRepository);
    }
}
