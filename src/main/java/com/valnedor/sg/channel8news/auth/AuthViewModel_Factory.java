/*
 * Creates AuthViewModel objects from an authentication repository, an analytics manager, a Context
 * and SharedPreferences. get() reads the four providers in that order and passes the values to
 * newInstance(), which calls the constructor. No view model is cached, so each get() gives a new
 * one.
 */
package com.valnedor.sg.channel8news.auth;

import android.content.Context;
import android.content.SharedPreferences;
import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This constructor is public, so a factory can be built with new as well as through create().
   * Both paths only store the providers without calling them.
   */
  public AuthViewModel_Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(authenticationRepositoryProvider.get(), analyticsManagerProvider.get(),
        contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthViewModel_Factory(authenticationRepositoryProvider, analyticsManagerProvider,
        contextProvider, sharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds the four objects build a view model without any providers.
   */
  public static AuthViewModel newInstance(AuthenticationRepository authenticationRepository,
      AnalyticsManager analyticsManager, Context context, SharedPreferences sharedPreferences) {
    return new AuthViewModel(authenticationRepository, analyticsManager, context, sharedPreferences);
  }
}
