/*
 * Resolves a SharedPreferences for the graph. get asks its Context provider for a context and
 * forwards it to SharedPreferencesModule's static provideUserManagerPreference. The factory holds
 * only that provider, so it keeps no preferences object between calls.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesModule_ProvideUserManagerPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private SharedPreferencesModule_ProvideUserManagerPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserManagerPreference(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideUserManagerPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideUserManagerPreferenceFactory(contextProvider);
  }

  public static SharedPreferences provideUserManagerPreference(Context context) {
    // Throws NullPointerException when the module yields null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.provideUserManagerPreference(context));
  }
}
