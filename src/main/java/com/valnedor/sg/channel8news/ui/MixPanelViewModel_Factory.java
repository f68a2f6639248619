/*
 * Builds MixPanelViewModel objects for Dagger from a MixPanelRepository provider and an
 * AnalyticsManager provider. create() only stores the providers. Each get() fetches one value from
 * each, in that order, and passes them to newInstance, which calls the constructor.
 */
package com.valnedor.sg.channel8news.ui;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class MixPanelViewModel_Factory implements Factory<MixPanelViewModel> {
  private final Provider mixPanelRepositoryProvider;

  private final Provider analyticsManagerProvider;

  private MixPanelViewModel_Factory(Provider mixPanelRepositoryProvider,
      Provider analyticsManagerProvider) {
    this.mixPanelRepositoryProvider = mixPanelRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MixPanelViewModel get() {
    // Both casts happen at get(), so a provider of the wrong type fails only at this point.
    return newInstance((MixPanelRepository) mixPanelRepositoryProvider.get(),
        (AnalyticsManager) analyticsManagerProvider.get());
  }

  public static MixPanelViewModel_Factory create(
      Provider mixPanelRepositoryProvider,
      Provider analyticsManagerProvider) {
    return new MixPanelViewModel_Factory(mixPanelRepositoryProvider, analyticsManagerProvider);
  }

  public static MixPanelViewModel newInstance(MixPanelRepository mixPanelRepository,
      AnalyticsManager analyticsManager) {
    return new MixPanelViewModel(mixPanelRepository, analyticsManager);
  }
}
