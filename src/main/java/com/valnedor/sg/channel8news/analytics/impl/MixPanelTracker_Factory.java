/*
 * Produces MixPanelTracker objects by combining a Context, a Gson instance, the UAirship and
 * MixpanelAPI objects, a MixPanelRepository and an authentication repository. The private
 * constructor stores six providers, and create() is the public way to obtain the factory. get()
 * reads every provider and forwards the values to newInstance(), which invokes the tracker's
 * constructor. A new tracker is built on every get().
 */
package com.valnedor.sg.channel8news.analytics.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository;
import com.urbanairship.UAirship;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class MixPanelTracker_Factory implements Factory<MixPanelTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * UAirship and MixpanelAPI instances come from the injection graph, just like the app's own
   * types. This factory never creates them itself, so whether they are shared depends on how they
   * are bound.
   */
  private final Provider<UAirship> uAirshipProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<MixPanelRepository> mixPanelRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private MixPanelTracker_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<UAirship> uAirshipProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<MixPanelRepository> mixPanelRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.mixPanelRepositoryProvider = mixPanelRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public MixPanelTracker get() {
    // Providers are read left to right in parameter order. If one throws, the exception propagates
    // and no tracker is built.
    return newInstance(contextProvider.get(), gsonProvider.get(), uAirshipProvider.get(), mixpanelAPIProvider.get(), mixPanelRepositoryProvider.get(), authenticationRepositoryProvider.get());
  }

  public static MixPanelTracker_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<UAirship> uAirshipProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<MixPanelRepository> mixPanelRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new MixPanelTracker_Factory( contextProvider,  gsonProvider,  uAirshipProvider,  mixpanelAPIProvider,  mixPanelRepositoryProvider,  authenticationRepositoryProvider);
  }

  /**
   * Can be called directly, without providers, when all six objects are already available; the
   * parameter order matches the tracker constructor.
   */
  public static MixPanelTracker newInstance(Context context, Gson gson, UAirship uAirship,
      MixpanelAPI mixpanelAPI, MixPanelRepository mixPanelRepository,
      AuthenticationRepository authenticationRepository) {
    return new MixPanelTracker(context, gson, uAirship, mixpanelAPI, mixPanelRepository, authenticationRepository);
  }
}
