/*
 * Supplies the app's AnalyticsManager. create() stores eleven providers, get() pulls and casts one
 * value from each, and the static provideAnalyticsManager passes them on and rejects a null
 * result. The inputs are the Android Context, the analytics repositories (including the concrete
 * Adobe and Lotame implementations), AppManager, the search, MixPanel and authentication
 * repositories, Gson, UAirship and MixpanelAPI. Nothing is cached here, so every get() returns
 * whatever a fresh call to AnalyticsModule gives.
 */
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
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * Builds the AnalyticsManager through the static AnalyticsModule.provideAnalyticsManager, fed by
 * eleven Provider fields. Their real types are checked only by the casts in get().
 */
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  /**
   * Supplies the Context passed to AnalyticsModule. Which kind of Context it is depends on the
   * binding that supplies it.
   */
  private final Provider contextProvider;

  private final Provider analyticsRepositoryProvider;

  /**
   * Typed as the concrete AdobeRepositoryImpl, not an interface, both in get() and in
   * provideAnalyticsManager, so a provider of any other implementation fails the cast.
   */
  private final Provider adobeRepositoryProvider;

  /**
   * Also cast to a concrete class, LotameRepositoryImpl.
   */
  private final Provider lotameRepositoryProvider;

  private final Provider appManagerProvider;

  private final Provider algoliaRepositoryProvider;

  private final Provider gsonProvider;

  private final Provider mixPanelRepositoryProvider;

  /**
   * Cast to UAirship in get(); the provider decides which UAirship instance is passed on.
   */
  private final Provider uAirshipProvider;

  /**
   * Whatever this provider returns is cast to MixpanelAPI in get(). That cast is the only type check on
   * it.
   */
  private final Provider mixpanelAPIProvider;

  private final Provider authenticationRepositoryProvider;

  /**
   * Positional, all Provider. Swapping two arguments compiles and throws ClassCastException only
   * when get() runs. Keep this order in step with create() and provideAnalyticsManager().
   */
  private AnalyticsModule_ProvideAnalyticsManagerFactory(Provider contextProvider,
      Provider analyticsRepositoryProvider,
      Provider adobeRepositoryProvider,
      Provider lotameRepositoryProvider,
      Provider appManagerProvider,
      Provider algoliaRepositoryProvider, Provider gsonProvider,
      Provider mixPanelRepositoryProvider, Provider uAirshipProvider,
      Provider mixpanelAPIProvider,
      Provider authenticationRepositoryProvider) {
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

  @Override
  public AnalyticsManager get() {
    // Providers are called left to right in field order, from contextProvider to
    // authenticationRepositoryProvider. Any throw or failed cast leaves no manager built, while a
    // null value slips through its cast and reaches AnalyticsModule.
    return provideAnalyticsManager((Context) contextProvider.get(), (AnalyticsRepository) analyticsRepositoryProvider.get(), (AdobeRepositoryImpl) adobeRepositoryProvider.get(), (LotameRepositoryImpl) lotameRepositoryProvider.get(), (AppManager) appManagerProvider.get(), (AlgoliaRepository) algoliaRepositoryProvider.get(), (Gson) gsonProvider.get(), (MixPanelRepository) mixPanelRepositoryProvider.get(), (UAirship) uAirshipProvider.get(), (MixpanelAPI) mixpanelAPIProvider.get(), (AuthenticationRepository) authenticationRepositoryProvider.get());
  }

  /**
   * Each call returns a new factory over the same providers, and no provider is called until
   * get().
   */
  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(
      Provider contextProvider, Provider analyticsRepositoryProvider,
      Provider adobeRepositoryProvider,
      Provider lotameRepositoryProvider,
      Provider appManagerProvider,
      Provider algoliaRepositoryProvider, Provider gsonProvider,
      Provider mixPanelRepositoryProvider, Provider uAirshipProvider,
      Provider mixpanelAPIProvider,
      Provider authenticationRepositoryProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(contextProvider, analyticsRepositoryProvider, adobeRepositoryProvider, lotameRepositoryProvider, appManagerProvider, algoliaRepositoryProvider, gsonProvider, mixPanelRepositoryProvider, uAirshipProvider, mixpanelAPIProvider, authenticationRepositoryProvider);
  }

  /**
   * Usable directly with dependencies already built. Its parameters are typed at compile time,
   * unlike the casts in get().
   */
  public static AnalyticsManager provideAnalyticsManager(Context context,
      AnalyticsRepository analyticsRepository, AdobeRepositoryImpl adobeRepository,
      LotameRepositoryImpl lotameRepository, AppManager appManager,
      AlgoliaRepository algoliaRepository, Gson gson, MixPanelRepository mixPanelRepository,
      UAirship uAirship, MixpanelAPI mixpanelAPI,
      AuthenticationRepository authenticationRepository) {
    AnalyticsManager analyticsManager = AnalyticsModule.provideAnalyticsManager(context, analyticsRepository, adobeRepository, lotameRepository, appManager, algoliaRepository, gson, mixPanelRepository, uAirship, mixpanelAPI, authenticationRepository);
    // AnalyticsModule is called here as a static method. A null return becomes a
    // NullPointerException instead of reaching callers.
    Preconditions.checkNotNull(analyticsManager);
    return analyticsManager;
  }
}
