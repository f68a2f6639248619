/*
 * Builds ThemeViewModel objects for Dagger from three providers: NavigationRepository,
 * ThemeRepository and SdkConfigRepository. create() only stores the providers and calls none of
 * them. Each get() fetches one value from each provider in that order and passes all three to
 * newInstance, which calls the constructor.
 */
package com.valnedor.sg.channel8news.ui;

import com.valnedor.sg.channel8news.content.repository.NavigationRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider navigationRepositoryProvider;

  private final Provider themeRepositoryProvider;

  private final Provider sdkConfigRepositoryProvider;

  private ThemeViewModel_Factory(Provider navigationRepositoryProvider,
      Provider themeRepositoryProvider,
      Provider sdkConfigRepositoryProvider) {
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public ThemeViewModel get() {
    // The values are fetched left to right. If one provider throws, the ones before it have
    // already been called, and no ThemeViewModel is built.
    return newInstance((NavigationRepository) navigationRepositoryProvider.get(),
        (ThemeRepository) themeRepositoryProvider.get(),
        (SdkConfigRepository) sdkConfigRepositoryProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider navigationRepositoryProvider,
      Provider themeRepositoryProvider,
      Provider sdkConfigRepositoryProvider) {
    // A new factory wraps the given providers each time. Nothing is cached here.
    return new ThemeViewModel_Factory(navigationRepositoryProvider, themeRepositoryProvider, sdkConfigRepositoryProvider);
  }

  public static ThemeViewModel newInstance(NavigationRepository navigationRepository,
      ThemeRepository themeRepository, SdkConfigRepository sdkConfigRepository) {
    // newInstance can be called directly with ready-made repositories, with no providers involved.
    return new ThemeViewModel(navigationRepository, themeRepository, sdkConfigRepository);
  }
}
