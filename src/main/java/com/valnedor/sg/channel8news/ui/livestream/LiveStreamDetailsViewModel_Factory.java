/*
 * Creates LiveStreamDetailsViewModel objects from a home service provider and a font variant
 * repository provider. get() asks each provider for a value and passes both to newInstance(),
 * which calls the constructor, so each get() yields a new view model.
 */
package com.valnedor.sg.channel8news.ui.livestream;

import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class LiveStreamDetailsViewModel_Factory implements Factory<LiveStreamDetailsViewModel> {
  private final Provider homeServiceProvider;

  private final Provider fontVariantRepositoryProvider;

  private LiveStreamDetailsViewModel_Factory(Provider homeServiceProvider,
      Provider fontVariantRepositoryProvider) {
    this.homeServiceProvider = homeServiceProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  @Override
  public LiveStreamDetailsViewModel get() {
    // The home service is fetched before the font repository; a provider of the wrong type fails
    // at these casts.
    return newInstance((HomeService) homeServiceProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  public static LiveStreamDetailsViewModel_Factory create(
      Provider homeServiceProvider,
      Provider fontVariantRepositoryProvider) {
    return new LiveStreamDetailsViewModel_Factory(homeServiceProvider, fontVariantRepositoryProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without the providers.
   */
  public static LiveStreamDetailsViewModel newInstance(HomeService homeService,
      FontVariantRepository fontVariantRepository) {
    return new LiveStreamDetailsViewModel(homeService, fontVariantRepository);
  }
}
