/*
 * Fills four fields on an existing MainActivity: analyticsManager, mixpanelAPI, networkMonitor and
 * sdkConfigRepository. Each comes from its own provider that create() stores. injectMembers calls
 * the providers one by one in that order and passes each value to a static inject method, which
 * assigns the matching field. The static methods can also set a single field on their own.
 */
package com.valnedor.sg.channel8news.ui;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.utils.NetworkMonitor;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider analyticsManagerProvider;

  private final Provider mixpanelAPIProvider;

  private final Provider networkMonitorProvider;

  private final Provider sdkConfigRepositoryProvider;

  private MainActivity_MembersInjector(Provider analyticsManagerProvider,
      Provider mixpanelAPIProvider,
      Provider networkMonitorProvider,
      Provider sdkConfigRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each value is fetched right before it is assigned. A provider that throws leaves the earlier
    // fields set and the later ones untouched.
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    // The raw provider result is cast, so a value of the wrong type throws ClassCastException
    // here.
    injectMixpanelAPI(instance, (MixpanelAPI) mixpanelAPIProvider.get());
    injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
    injectSdkConfigRepository(instance, (SdkConfigRepository) sdkConfigRepositoryProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider analyticsManagerProvider,
      Provider mixpanelAPIProvider,
      Provider networkMonitorProvider,
      Provider sdkConfigRepositoryProvider) {
    // No provider is called at creation. They are all called later, once per injectMembers.
    return new MainActivity_MembersInjector(analyticsManagerProvider, mixpanelAPIProvider, networkMonitorProvider, sdkConfigRepositoryProvider);
  }

  public static void injectAnalyticsManager(MainActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectMixpanelAPI(MainActivity instance, MixpanelAPI mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectSdkConfigRepository(MainActivity instance,
      SdkConfigRepository sdkConfigRepository) {
    // The field is assigned as given, so null or a second call simply replaces what was there.
    instance.sdkConfigRepository = sdkConfigRepository;
  }
}
