package com.valnedor.sg.channel8news.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * Depends only on a Context. Each get() asks AppModule for the preferences again and keeps
 * nothing.
 */
public final class AppModule_ProvideAppManagerPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider3 contextProvider;

  private AppModule_ProvideAppManagerPreferenceFactory(Provider3 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAppManagerPreference((Context) contextProvider.get());
  }

  public static AppModule_ProvideAppManagerPreferenceFactory create(
      Provider3 contextProvider) {
    return new AppModule_ProvideAppManagerPreferenceFactory(contextProvider);
  }

  /**
   * Calls AppModule.provideAppManagerPreference statically. The result passes through checkNotNull
   * before it is returned.
   */
  public static SharedPreferences provideAppManagerPreference(Context context) {
    SharedPreferences preferences = AppModule.provideAppManagerPreference(context);
    Preconditions2.checkNotNull(preferences);
    return preferences;
  }
}
