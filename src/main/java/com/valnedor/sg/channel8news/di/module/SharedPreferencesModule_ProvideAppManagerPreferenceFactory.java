/*
 * Supplies a SharedPreferences binding by passing the Context from its provider to
 * SharedPreferencesModule's static provideAppManagerPreference on every get, with no caching.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesModule_ProvideAppManagerPreferenceFactory implements Factory<SharedPreferences> {
  /**
   * The Context source is read only when get runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  private SharedPreferencesModule_ProvideAppManagerPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAppManagerPreference(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideAppManagerPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideAppManagerPreferenceFactory(contextProvider);
  }

  public static SharedPreferences provideAppManagerPreference(Context context) {
    // The module's result is rejected with NullPointerException if it is null, so consumers can
    // rely on receiving a non-null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.provideAppManagerPreference(context));
  }
}
