/*
 * Builds AnalyticsManagerImpl objects for Dagger from six providers that the factory holds from
 * the moment it is made. Because the constructor is private, callers obtain a factory through
 * create(). Each get() then pulls one value from every provider and hands them to newInstance(),
 * which runs the AnalyticsManagerImpl constructor. newInstance() can also be called directly with
 * ready-made dependencies, skipping the providers. Nothing is cached here, so every get() runs the
 * constructor again.
 */
package com.valnedor.sg.channel8news.analytics.impl;

import com.valnedor.sg.channel8news.analytics.AnalyticsRepository;
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl;
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository;
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class AnalyticsManagerImpl_Factory implements Factory<AnalyticsManagerImpl> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AdobeRepositoryImpl> adobeRepositoryProvider;

  /**
   * Typed as the concrete LotameRepositoryImpl, like the Adobe provider above, so get() and
   * newInstance() accept only that class and not some other implementation.
   */
  private final Provider<LotameRepositoryImpl> lotameRepositoryProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AlgoliaRepository> algoliaRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  private AnalyticsManagerImpl_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AdobeRepositoryImpl> adobeRepositoryProvider,
      Provider<LotameRepositoryImpl> lotameRepositoryProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AlgoliaRepository> algoliaRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.adobeRepositoryProvider = adobeRepositoryProvider;
    this.lotameRepositoryProvider = lotameRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
    this.algoliaRepositoryProvider = algoliaRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AnalyticsManagerImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order. If
    // one throws, the exception reaches the caller, and any objects already obtained are dropped.
    return newInstance(analyticsRepositoryProvider.get(), adobeRepositoryProvider.get(), lotameRepositoryProvider.get(), appManagerProvider.get(), algoliaRepositoryProvider.get(), authenticationRepositoryProvider.get());
  }

  public static AnalyticsManagerImpl_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AdobeRepositoryImpl> adobeRepositoryProvider,
      Provider<LotameRepositoryImpl> lotameRepositoryProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AlgoliaRepository> algoliaRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AnalyticsManagerImpl_Factory( analyticsRepositoryProvider,  adobeRepositoryProvider,  lotameRepositoryProvider,  appManagerProvider,  algoliaRepositoryProvider,  authenticationRepositoryProvider);
  }

  /**
   * Argument positions here match the AnalyticsManagerImpl constructor exactly, and get() relies
   * on this single method to forward its six values.
   */
  public static AnalyticsManagerImpl newInstance(AnalyticsRepository analyticsRepository,
      AdobeRepositoryImpl adobeRepository, LotameRepositoryImpl lotameRepository,
      AppManager appManager, AlgoliaRepository algoliaRepository,
      AuthenticationRepository authenticationRepository) {
    return new AnalyticsManagerImpl(analyticsRepository, adobeRepository, lotameRepository, appManager, algoliaRepository, authenticationRepository);
  }
}
