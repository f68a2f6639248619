/*
 * Builds MixPanelRepository objects for Dagger from eight providers: a MixPanelService, Gson, a
 * SharedPreferenceUtils, an Android Context, an AuthenticationRepository, UAirship, a MixpanelAPI
 * and an Android SharedPreferences. create stores the raw providers, and get() resolves them left
 * to right, casts each value and passes them to newInstance, which calls the constructor. Every
 * get() call therefore returns a new repository, while sharing of the dependencies is left to the
 * providers.
 */
package com.valnedor.sg.channel8news.content.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valnedor.sg.channel8news.content.network.MixPanelService;
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils;
import com.urbanairship.UAirship;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class MixPanelRepository_Factory implements Factory<MixPanelRepository> {
  private final Provider mixPanelServiceProvider;

  private final Provider gsonProvider;

  /**
   * Despite its name, get() casts this provider's value to SharedPreferenceUtils. The Android
   * SharedPreferences comes from appSharedPreferencesProvider instead. The two types differ, so
   * swapping these two providers in create fails at get() with a ClassCastException.
   */
  private final Provider sharedPreferencesProvider;

  private final Provider contextProvider;

  /**
   * AuthenticationRepository is not imported, so the type resolves from this same package. It is
   * the only repository type among the dependencies of this factory.
   */
  private final Provider authenticationRepositoryProvider;

  private final Provider uAirshipProvider;

  private final Provider mixpanelAPIProvider;

  private final Provider appSharedPreferencesProvider;

  /**
   * Private, so instances come only from create. It stores the providers without calling them, so
   * nothing is resolved at construction.
   */
  private MixPanelRepository_Factory(Provider mixPanelServiceProvider,
      Provider gsonProvider,
      Provider sharedPreferencesProvider,
      Provider contextProvider,
      Provider authenticationRepositoryProvider,
      Provider uAirshipProvider, Provider mixpanelAPIProvider,
      Provider appSharedPreferencesProvider) {
    this.mixPanelServiceProvider = mixPanelServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public MixPanelRepository get() {
    // The mixpanelAPIProvider value is cast to MixpanelAPI, so that provider must return exactly that
    // type. Since casts run left to right, a failure there leaves the appSharedPreferencesProvider
    // uncalled.
    return newInstance((MixPanelService) mixPanelServiceProvider.get(), (Gson) gsonProvider.get(), (SharedPreferenceUtils) sharedPreferencesProvider.get(), (Context) contextProvider.get(), (AuthenticationRepository) authenticationRepositoryProvider.get(), (UAirship) uAirshipProvider.get(), (MixpanelAPI) mixpanelAPIProvider.get(), (SharedPreferences) appSharedPreferencesProvider.get());
  }

  public static MixPanelRepository_Factory create(
      Provider mixPanelServiceProvider, Provider gsonProvider,
      Provider sharedPreferencesProvider,
      Provider contextProvider,
      Provider authenticationRepositoryProvider,
      Provider uAirshipProvider, Provider mixpanelAPIProvider,
      Provider appSharedPreferencesProvider) {
    return new MixPanelRepository_Factory(mixPanelServiceProvider, gsonProvider, sharedPreferencesProvider, contextProvider, authenticationRepositoryProvider, uAirshipProvider, mixpanelAPIProvider, appSharedPreferencesProvider);
  }

  /**
   * Passes the Context through as received. Nothing here picks which kind of Context it is or
   * checks any argument for null.
   */
  public static MixPanelRepository newInstance(MixPanelService mixPanelService, Gson gson,
      SharedPreferenceUtils sharedPreferences, Context context,
      AuthenticationRepository authenticationRepository, UAirship uAirship,
      MixpanelAPI mixpanelAPI, SharedPreferences appSharedPreferences) {
    return new MixPanelRepository(mixPanelService, gson, sharedPreferences, context, authenticationRepository, uAirship, mixpanelAPI, appSharedPreferences);
  }
}
