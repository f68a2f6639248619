/*
 * Supplies a SharedPreferences object from the static AppModule.provideAppManagerPreference, using
 * a Context taken from its single provider. It throws a NullPointerException if none comes back.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class AppModule_ProvideAppManagerPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider contextProvider;

  private AppModule_ProvideAppManagerPreferenceFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each get() fetches the Context again and calls AppModule again; this factory stores no
    // preferences object.
    return provideAppManagerPreference((Context) contextProvider.get());
  }

  /**
   * Returns a new factory around the given Context provider.
   */
  public static AppModule_ProvideAppManagerPreferenceFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideAppManagerPreferenceFactory(contextProvider);
  }

  public static SharedPreferences provideAppManagerPreference(Context context) {
    SharedPreferences preferences = AppModule.provideAppManagerPreference(context);
    Preconditions.checkNotNull(preferences);
    return preferences;
  }
}
