/*
 * Injects a live-stream details fragment's fields from four providers. injectMembers() fills the
 * three fields declared by BaseFragment through BaseFragment_MembersInjector, then sets the
 * fragment's own gson field. Each provider is asked for one value per call.
 */
package com.valnedor.sg.channel8news.ui.livestream;

import com.google.gson.Gson;
import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.ui.BaseFragment_MembersInjector;
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightManager;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class LiveStreamDetailsFragment_MembersInjector implements MembersInjector<LiveStreamDetailsFragment> {
  private final Provider appManagerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider spotLightManagerProvider;

  private final Provider gsonProvider;

  /**
   * The fields hold raw Providers, so the value types are only checked by the casts in
   * injectMembers().
   */
  private LiveStreamDetailsFragment_MembersInjector(
      Provider appManagerProvider,
      Provider analyticsManagerProvider,
      Provider spotLightManagerProvider, Provider gsonProvider) {
    this.appManagerProvider = appManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.spotLightManagerProvider = spotLightManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LiveStreamDetailsFragment> create(
      Provider appManagerProvider,
      Provider analyticsManagerProvider,
      Provider spotLightManagerProvider, Provider gsonProvider) {
    return new LiveStreamDetailsFragment_MembersInjector(appManagerProvider, analyticsManagerProvider, spotLightManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LiveStreamDetailsFragment instance) {
    // The base-class fields are set before the subclass's gson field.
    BaseFragment_MembersInjector.injectAppManager(instance, (AppManager) appManagerProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSpotLightManager(instance, (SpotlightManager) spotLightManagerProvider.get());
    injectGson(instance, (Gson) gsonProvider.get());
  }

  public static void injectGson(LiveStreamDetailsFragment instance, Gson gson) {
    // Writes the field directly, so gson must stay visible to this package. Calling this alone
    // leaves the base-class fields untouched.
    instance.gson = gson;
  }
}
