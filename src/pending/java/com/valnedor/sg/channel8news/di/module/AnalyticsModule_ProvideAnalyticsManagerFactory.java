package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository;
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl;
import com.valnedor.sg.channel8news.analytics.impl.LotameRepositoryImpl;
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository;
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.urbanairship.UAirship;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;
import unnamed.a37;

/**
 * Builds the AnalyticsManager through the static AnalyticsModule.provideAnalyticsManager, fed by
 * eleven Provider3 fields. Their real types are checked only by the casts in get().
 */
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final Provider3 contextProvider;

  private final Provider3 analyticsRepositoryProvider;

  /**
   * The Adobe and Lotame providers are cast to the concrete AdobeRepositoryImpl and
   * LotameRepositoryImpl classes. Their bindings must yield those exact classes or subclasses of
   * them.
   */
  private final Provider3 adobeRepositoryProvider;

  private final Provider3 lotameRepositoryProvider;

  private final Provider3 appManagerProvider;

  private final Provider3 algoliaRepositoryProvider;

  private final Provider3 gsonProvider;

  private final Provider3 mixPanelRepositoryProvider;

  private final Provider3 uAirshipProvider;

  /**
   * Whatever this provider returns is cast to a37 in get(). That cast is the only type check on
   * it.
   */
  private final Provider3 mixpanelAPIProvider;

  private final Provider3 authenticationRepositoryProvider;

  /**
   * Positional, all Provider3. Swapping two arguments compiles and throws ClassCastException only
   * when get() runs. Keep this order in step with create() and provideAnalyticsManager().
   */
  private AnalyticsModule_ProvideAnalyticsManagerFactory(Provider3 contextProvider,
      Provider3 analyticsRepositoryProvider,
      Provider3 adobeRepositoryProvider,
      Provider3 lotameRepositoryProvider,
      Provider3 appManagerProvider,
      Provider3 algoliaRepositoryProvider, Provider3 gsonProvider,
      Provider3 mixPanelRepositoryProvider, Provider3 uAirshipProvider,
      Provider3 mixpanelAPIProvider,
      Provider3 authenticationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.adobeRepositoryProvider = adobeRepositoryProvider;
    this.lotameRepositoryProvider = lotameRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
    this.algoliaRepositoryProvider = algoliaRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.mixPanelRepositoryProvider = mixPanelRepositoryProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Queries all eleven providers on every call, left to right, and asks the module for a manager
   * each time. This factory caches nothing.
   */
  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager((Context) contextProvider.get(), (AnalyticsRepository) analyticsRepositoryProvider.get(), (AdobeRepositoryImpl) adobeRepositoryProvider.get(), (LotameRepositoryImpl) lotameRepositoryProvider.get(), (AppManager) appManagerProvider.get(), (AlgoliaRepository) algoliaRepositoryProvider.get(), (Gson) gsonProvider.get(), (MixPanelRepository) mixPanelRepositoryProvider.get(), (UAirship) uAirshipProvider.get(), (a37) mixpanelAPIProvider.get(), (AuthenticationRepository) authenticationRepositoryProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(
      Provider3 contextProvider, Provider3 analyticsRepositoryProvider,
      Provider3 adobeRepositoryProvider,
      Provider3 lotameRepositoryProvider,
      Provider3 appManagerProvider,
      Provider3 algoliaRepositoryProvider, Provider3 gsonProvider,
      Provider3 mixPanelRepositoryProvider, Provider3 uAirshipProvider,
      Provider3 mixpanelAPIProvider,
      Provider3 authenticationRepositoryProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(contextProvider, analyticsRepositoryProvider, adobeRepositoryProvider, lotameRepositoryProvider, appManagerProvider, algoliaRepositoryProvider, gsonProvider, mixPanelRepositoryProvider, uAirshipProvider, mixpanelAPIProvider, authenticationRepositoryProvider);
  }

  /**
   * Calls AnalyticsModule statically rather than through an INSTANCE object. The manager passes
   * checkNotNull before it is handed back.
   */
  public static AnalyticsManager provideAnalyticsManager(Context context,
      AnalyticsRepository analyticsRepository, AdobeRepositoryImpl adobeRepository,
      LotameRepositoryImpl lotameRepository, AppManager appManager,
      AlgoliaRepository algoliaRepository, Gson gson, MixPanelRepository mixPanelRepository,
      UAirship uAirship, a37 mixpanelAPI,
      AuthenticationRepository authenticationRepository) {
    AnalyticsManager analyticsManager = AnalyticsModule.provideAnalyticsManager(context, analyticsRepository, adobeRepository, lotameRepository, appManager, algoliaRepository, gson, mixPanelRepository, uAirship, mixpanelAPI, authenticationRepository);
    Preconditions2.checkNotNull(analyticsManager);
    return analyticsManager;
  }
}
