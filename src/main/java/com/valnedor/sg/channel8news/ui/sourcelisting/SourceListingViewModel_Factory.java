/*
 * Builds SourceListingViewModel instances for Dagger. create() captures two providers, and each
 * get() pulls a source listing repository and a subscription repository from them and hands both
 * to newInstance, which calls the constructor.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting;

import com.valnedor.sg.channel8news.content.repository.SourceListingRepository;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SourceListingViewModel_Factory implements Factory<SourceListingViewModel> {
  private final Provider sourceListingRepositoryProvider;

  private final Provider subscriptionRepositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private SourceListingViewModel_Factory(Provider sourceListingRepositoryProvider,
      Provider subscriptionRepositoryProvider) {
    this.sourceListingRepositoryProvider = sourceListingRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SourceListingViewModel get() {
    // Every call asks both providers again and returns a new view model. The casts throw
    // ClassCastException if a provider yields another type.
    return newInstance((SourceListingRepository) sourceListingRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get());
  }

  public static SourceListingViewModel_Factory create(
      Provider sourceListingRepositoryProvider,
      Provider subscriptionRepositoryProvider) {
    return new SourceListingViewModel_Factory(sourceListingRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Lets callers build the view model directly, without going through providers.
   */
  public static SourceListingViewModel newInstance(SourceListingRepository sourceListingRepository,
      SubscriptionRepository subscriptionRepository) {
    return new SourceListingViewModel(sourceListingRepository, subscriptionRepository);
  }
}
