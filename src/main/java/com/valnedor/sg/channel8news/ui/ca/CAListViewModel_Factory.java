/*
 * Builds CAListViewModel instances from six dependency providers for Dagger. create only stores
 * the providers. Each get() asks every provider for a value, casts it to its repository type and
 * passes the six values to newInstance, which calls the constructor. Providers are read in one
 * fixed order (CA, hot topic, landing, subscription, text size, font variant), and this order must
 * match the constructor's parameters.
 */
package com.valnedor.sg.channel8news.ui.ca;

import com.valnedor.sg.channel8news.content.repository.CARepository;
import com.valnedor.sg.channel8news.content.repository.HotTopicRepository;
import com.valnedor.sg.channel8news.content.repository.LandingRepository;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class CAListViewModel_Factory implements Factory<CAListViewModel> {
  /**
   * The provider fields use the raw Provider type, so each value is cast when get() reads it. A
   * provider that returns another type fails there with ClassCastException, not when the factory
   * is built.
   */
  private final Provider caRepositoryProvider;

  private final Provider hotTopicRepositoryProvider;

  private final Provider landingRepositoryProvider;

  private final Provider subscriptionRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  private CAListViewModel_Factory(Provider caRepositoryProvider,
      Provider hotTopicRepositoryProvider, Provider landingRepositoryProvider,
      Provider subscriptionRepositoryProvider, Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    this.caRepositoryProvider = caRepositoryProvider;
    this.hotTopicRepositoryProvider = hotTopicRepositoryProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  /**
   * Each call builds a new view model and calls every provider again. Whether the repositories are
   * shared between view models depends on how each provider is scoped.
   */
  @Override
  public CAListViewModel get() {
    return newInstance((CARepository) caRepositoryProvider.get(), (HotTopicRepository) hotTopicRepositoryProvider.get(), (LandingRepository) landingRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() runs.
   */
  public static CAListViewModel_Factory create(Provider caRepositoryProvider,
      Provider hotTopicRepositoryProvider, Provider landingRepositoryProvider,
      Provider subscriptionRepositoryProvider, Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new CAListViewModel_Factory(caRepositoryProvider, hotTopicRepositoryProvider, landingRepositoryProvider, subscriptionRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  /**
   * Lets callers that already hold all six repositories build the view model directly, without any
   * providers.
   */
  public static CAListViewModel newInstance(CARepository caRepository,
      HotTopicRepository hotTopicRepository, LandingRepository landingRepository,
      SubscriptionRepository subscriptionRepository, TextSizeRepository textSizeRepository,
      FontVariantRepository fontVariantRepository) {
    return new CAListViewModel(caRepository, hotTopicRepository, landingRepository, subscriptionRepository, textSizeRepository, fontVariantRepository);
  }
}
